/*
 * Listener that calls InjectableActivityBase.injectIfNecessary when the activity reports its
 * context is available; repeated reports are absorbed by that method's injected flag.
 */
package app.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class InjectableActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivityBase activity;

    public InjectableActivityContextListener(InjectableActivityBase injectableActivityBase) {
        this.activity = injectableActivityBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.activity.injectIfNecessary();
    }
}
