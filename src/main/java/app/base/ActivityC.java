/*
 * Hilt's per-activity component: it keeps the singleton and activity-retained components it was
 * built from, plus the activity itself. The view-model factory it returns draws only on the
 * singleton component. Each fragment component it builds receives this component and the singleton
 * one. The inject methods copy shared objects, mostly the profile repository and the preference
 * store, into activity fields. Most delegate to injectBaseActivity, while two set a single field
 * of their own.
 */
package app.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import com.ralvemex.app.AddDeviceActivity;
import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.MainActivity;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.ui.banner_ads.BannerAdActivity;
import com.ralvemex.app.ui.screen_saver.ScreenSaverActivity;
import com.ralvemex.app.ui.target_ads.GalleRixActivity;

/**
 * The activity component: one per activity. It injects the activities (each through the injector
 * its base casts to) and hands out the view-model factory and the fragment components.
 */
public final class ActivityC extends AbstractAppComponent implements ActivityComponent {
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
        // The application, the view-model keys and the builder for view-model components all come
        // from the singleton component; a new factory is built on each call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.singletonC.application,
                ViewModelC.keys(this.singletonC), new ViewModelCBuilder(this.singletonC));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // fragment(...) must be called before build(); otherwise the FragmentC is created with a
        // null fragment.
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

    /**
     * BaseActivity's two fields, which every activity of the app has.
     */
    public void injectBaseActivity(BaseActivity activity) {
        // Both values are read from the same singleton-component fields on every call, so every
        // activity receives the same repository and preference instances.
        activity.setProfileLocalDataSource(this.singletonC.profileRepository);
        activity.setMyPreference(this.singletonC.preferenceStore);
    }

    @Override
    public void onBaseActivityReady(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    // accounts
    @Override
    public void onActivityReady(MainActivity mainActivity) {
        injectBaseActivity(mainActivity);
    }

    // profiles
    @Override
    public void onProfileActivityReady(ProfileActivity profileActivity) {
        injectBaseActivity(profileActivity);
    }

    @Override
    public void onAddDeviceActivityReady(AddDeviceActivity addDeviceActivity) {
        injectBaseActivity(addDeviceActivity);
    }

    // launcher
    @Override
    public void injectActivity(HomeActivity homeActivity) {
        injectBaseActivity(homeActivity);
    }

    // media
    @Override
    public void onScreenSaverActivityReady(ScreenSaverActivity activity) {
        // Only the profile source is set, written straight to the field rather than through
        // injectBaseActivity, so no preference store is set here.
        activity.profileLocalDataSource = this.singletonC.profileRepository;
    }

    /**
     * BaseActivity's fields come from onBaseActivityReady, which runs too.
     */
    @Override
    public void onReady(BannerAdActivity activity) {
        activity.networkHelper = this.singletonC.networkChecker;
    }

    @Override
    public void onGalleRixActivityReady(GalleRixActivity activity) {
        injectBaseActivity(activity);
        // injectBaseActivity has already set the preference through its setter; this line assigns
        // the same instance again, directly to the myPreference field.
        activity.myPreference = this.singletonC.preferenceStore;
    }

}
