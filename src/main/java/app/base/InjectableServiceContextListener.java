package app.base;

import android.content.Context;

import contextaware.OnContextAvailableListener;

/**
 * Calls the service's injectIfNecessary when a context becomes available.
 */
public class InjectableServiceContextListener implements OnContextAvailableListener {
    public final InjectableServiceBase service;

    public InjectableServiceContextListener(InjectableServiceBase injectableServiceBase) {
        this.service = injectableServiceBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.service.injectIfNecessary();
    }
}
