/*
 * Hilt's per-service component, holding the singleton component and the service. It fills the
 * messaging service's deviceRepository with the singleton component's deviceInfo, the one field it
 * injects.
 */
package app.base;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

/**
 * The service component, one per Hilt service.
 */
public final class ServiceC extends AbstractBaseActivity implements ServiceComponent,
        // accounts
        com.ralvemex.app.services.MyFirebaseMessagingService.Injector {
    public final SingletonC singletonC;
    public final Service service;

    public ServiceC(SingletonC singletonC, Service service) {
        this.singletonC = singletonC;
        this.service = service;
    }

    // accounts
    @Override
    public void inject(com.ralvemex.app.services.MyFirebaseMessagingService service) {
        service.deviceRepository = this.singletonC.deviceInfo;
    }
}
