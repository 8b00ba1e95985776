package app.base;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component: one per fragment. It injects the fragments (each through the injector
 * its base casts to) and hands out the view-model factory.
 * It lists the injectors of the fragments in the build; once all of them compile it extends
 * AbstractComponentBase, which names the same set.
 */
public final class FragmentC implements FragmentComponent,
        // accounts

        // profiles
        app.ui.profile.ProfileFragmentInjector, app.ui.adddevice.AddDeviceInjector, allowedapps.AllowedAppsInjector,
        app.allapps.coroutine.FragmentInjector,

        // launcher
        app.home.FragmentConsumer, drawer.FragmentInjector, CustomViewsFragmentCallback,

        // media

        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final SingletonC singletonC;
    public final ActivityC activityC;
    public final Fragment fragment;

    public FragmentC(SingletonC singletonC, ActivityC activityC, Fragment fragment) {
        this.singletonC = singletonC;
        this.activityC = activityC;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityC.getHiltInternalFactoryFactory();
    }

    // accounts

    // profiles
    @Override
    public void injectProfileFragment(com.ralvemex.app.ui.profile.ProfileFragment profileFragment) {
        profileFragment.myPreference = this.singletonC.preferenceStore;
        profileFragment.allProfileAdapter = new adapters.ProfileListAdapter();
    }

    @Override
    public void inject(com.ralvemex.app.ui.add_device.AddDeviceFragment addDeviceFragment) {
        addDeviceFragment.myPreference = this.singletonC.preferenceStore;
    }

    @Override
    public void injectFragment(com.ralvemex.app.ui.allowed_apps.AllowedAppsFragment fragment) {
        fragment.dataHelper = this.singletonC.preferenceStore;
        fragment.allowedAppsAdapter = new adapters.AllowedAppsAdapter();
    }

    @Override
    public void inject(com.ralvemex.app.ui.all_apps.AllAppsFragment allAppsFragment) {
        allAppsFragment.allAppsAdapter = new adapters.AppListAdapter();
    }

    // launcher
    @Override
    public void apply(com.ralvemex.app.ui.home.HomeFragment fragment) {
        fragment.profileLocalDataSource = this.singletonC.profileRepository;
        fragment.myPreference = this.singletonC.preferenceStore;
        fragment.preferenceStore = new adapters.AllowedAppsAdapter();
    }

    @Override
    public void inject(com.ralvemex.app.ui.drawer.DrawerFragment drawerFragment) {
        drawerFragment.myPreference = this.singletonC.preferenceStore;
    }

    @Override
    public void onCustomViewsFragmentReady(CustomViewsFragment customViewsFragment) {
        customViewsFragment.profileLocalDataSource = this.singletonC.profileRepository;
    }

    // media

}
