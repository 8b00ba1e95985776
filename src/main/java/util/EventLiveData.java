package util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A stream whose values are handed out once, as Events: an observer added later (the view made
 * again after Back) does not get the last value anew.
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    private Event<T> latest = new Event<>(null);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            T content = latest.getData();
            if (content != null) {
                observer.onChanged(content);
            }
        });
    }

    @Override
    public void setValue(T value) {
        latest = new Event<>(value);
        super.setValue(value);
    }
}
