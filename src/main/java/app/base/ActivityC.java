package app.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component: one per activity. It injects the activities (each through the injector
 * its base casts to) and hands out the view-model factory and the fragment components.
 * It lists the injectors of the activities in the build; once all of them compile it extends
 * AbstractAppComponent, which names the same set.
 */
public final class ActivityC implements ActivityComponent,
        // accounts

        // profiles
        ProfileActivityCallback, AddDeviceActivityCallback,

        // launcher
        ActivityInjector,

        // media

        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final SingletonC singletonC;
    public final ActivityRetainedC activityRetainedC;
    public final Activity activity;

    public ActivityC(SingletonC singletonC, ActivityRetainedC activityRetainedC, Activity activity) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.singletonC.application,
                ViewModelC.keys(this.singletonC), new ViewModelCBuilder(this.singletonC));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentC build() {
                return new FragmentC(ActivityC.this.singletonC, ActivityC.this, this.fragment);
            }
        };
    }

    // accounts

    // profiles
    @Override
    public void onProfileActivityReady(com.ralvemex.app.ProfileActivity profileActivity) {
        profileActivity.myPreference = this.singletonC.preferenceStore;
        profileActivity.profileLocalDataSource = this.singletonC.profileRepository;
    }

    @Override
    public void onAddDeviceActivityReady(com.ralvemex.app.AddDeviceActivity addDeviceActivity) {
        addDeviceActivity.myPreference = this.singletonC.preferenceStore;
        addDeviceActivity.profileLocalDataSource = this.singletonC.profileRepository;
    }

    // launcher
    @Override
    public void injectActivity(com.ralvemex.app.HomeActivity homeActivity) {
        homeActivity.myPreference = this.singletonC.preferenceStore;
        homeActivity.profileLocalDataSource = this.singletonC.profileRepository;
    }

    // media

}
