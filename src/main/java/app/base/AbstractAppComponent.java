/*
 * Abstract class that bundles the activity ready-callbacks, including AddDeviceActivityCallback
 * and BaseActivityCallback, which the activity bases cast their component to, with Hilt's activity
 * entry points and the GeneratedComponent marker.
 */
package app.base;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AbstractAppComponent implements AddDeviceActivityCallback, BaseActivityCallback, ActivityInjectionCallback,
        MainActivityCallback, ProfileActivityCallback, app.banner.BannerActivityCallback, app.base.ActivityInjector,
        gallerix.GalleRixActivityCallback, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
