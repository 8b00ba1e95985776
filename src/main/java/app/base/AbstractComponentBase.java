/*
 * Abstract class with no members that joins the fragment-level injector interfaces with Hilt's
 * fragment view-model entry point and the GeneratedComponent marker, so one object can answer each
 * fragment's injection request.
 */
package app.base;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * CustomViewsFragmentCallback is among these interfaces, so an object of this type can satisfy the
 * cast in InjectableFragmentBase.inject(), which passes the fragment to
 * onCustomViewsFragmentReady.
 */
public abstract class AbstractComponentBase implements CustomViewsFragmentCallback, app.ui.StorageListener,
        app.ui.adddevice.AddDeviceInjector, features.gamma.FragmentInjector, app.allapps.coroutine.FragmentInjector,
        app.allmedia.FragmentInjector, allowedapps.AllowedAppsInjector, app.ui.auth.AuthFragmentComponent,
        app.profile.FragmentInjector, features.iota.FragmentInjector, drawer.FragmentInjector,
        ui.GroupSelectionInjector, app.home.FragmentConsumer, features.nu.FragmentInjector,
        loginui.LoginFragmentInjector, features.omicron.FragmentInjector, app.ui.profile.ProfileFragmentInjector,
        features.rho.FragmentInjector, features.rho.SecondFragmentInjector, features.rho.ThirdFragmentInjector,
        features.rho.FourthFragmentInjector, app.ui.signup.SignUpFragmentInjector, features.tau.FragmentInjector,
        features.upsilon.FragmentInjector, features.phi.FragmentInjector, app.welcome.FragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
