/*
 * The held object is an InjectableActivityBase; when its context becomes available, the listener
 * calls its injectIfNecessary, whose flag makes repeated calls no-ops.
 */
package app.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class InjectableServiceContextListener implements OnContextAvailableListener {
    public final InjectableActivityBase service;

    public InjectableServiceContextListener(InjectableActivityBase injectableServiceBase) {
        this.service = injectableServiceBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.service.injectIfNecessary();
    }
}
