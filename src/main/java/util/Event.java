package util;

/**
 * Wraps one value handed to an observer: getData returns it the first time, then null.
 */
public class Event<T> {
    private T data;

    public Event(T data) {
        this.data = data;
    }

    public final T getData() {
        T content = data;
        data = null;
        return content;
    }
}
