package app.base;

import androidx.fragment.app.Fragment;

import com.ralvemex.app.storage.StorageFragment;
import com.ralvemex.app.ui.add_device.AddDeviceFragment;
import com.ralvemex.app.ui.add_profile.AddProfileFragment;
import com.ralvemex.app.ui.all_apps.AllAppsFragment;
import com.ralvemex.app.ui.allowed_apps.AllowedAppsFragment;
import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;
import com.ralvemex.app.ui.covid_view.CovidDetailsFragment;
import com.ralvemex.app.ui.drawer.DrawerFragment;
import com.ralvemex.app.ui.group_selection.GroupSelectionFragment;
import com.ralvemex.app.ui.home.HomeFragment;
import com.ralvemex.app.ui.login.LoginFragment;
import com.ralvemex.app.ui.otp.OtpFragment;
import com.ralvemex.app.ui.profile.ProfileFragment;
import com.ralvemex.app.ui.settings.AboutFragment;
import com.ralvemex.app.ui.settings.DisplayFragment;
import com.ralvemex.app.ui.settings.ScreenSaverFragment;
import com.ralvemex.app.ui.settings.WallpaperFragment;
import com.ralvemex.app.ui.sign_up.SignUpFragment;
import com.ralvemex.app.ui.storage_selection.StorageSelectionFragment;
import com.ralvemex.app.ui.verify_phone.VerifyPhoneFragment;
import com.ralvemex.app.ui.welcome.WelcomeFragment;

import adapters.AllowedAppsAdapter;
import adapters.AppListAdapter;
import adapters.CovidAdapter;
import adapters.ProfileListAdapter;
import app.allmedia.AllMediaFragment;
import app.ui.auth.AuthFragment;
import app.videos.VideosFragment;
import app.wallpaper.ImagesFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component: one per fragment. It injects the fragments (each through the injector
 * its base casts to) and hands out the view-model factory.
 */
public final class FragmentC extends AbstractComponentBase implements FragmentComponent {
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
    @Override
    public void inject(WelcomeFragment fragment) {
        fragment.myPreference = this.singletonC.preferenceStore;
        fragment.networkHelper = this.singletonC.networkChecker;
    }

    @Override
    public void injectLoginFragment(LoginFragment fragment) {
        fragment.myPreference = this.singletonC.preferenceStore;
    }

    @Override
    public void inject(SignUpFragment fragment) {
        fragment.preference = this.singletonC.preferenceStore;
    }

    @Override
    public void inject(GroupSelectionFragment fragment) {
        fragment.myPreference = this.singletonC.preferenceStore;
    }

    @Override
    public void injectFragment(CompleteProfileFragment fragment) {
    }

    @Override
    public void inject(AuthFragment authFragment) {
    }

    @Override
    public void inject(OtpFragment otpFragment) {
    }

    @Override
    public void inject(VerifyPhoneFragment verifyPhoneFragment) {
    }

    @Override
    public void inject(StorageSelectionFragment storageSelectionFragment) {
    }

    // profiles
    @Override
    public void inject(AddDeviceFragment addDeviceFragment) {
        addDeviceFragment.myPreference = this.singletonC.preferenceStore;
    }

    @Override
    public void inject(AddProfileFragment addProfileFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
        profileFragment.allProfileAdapter = new ProfileListAdapter();
        profileFragment.myPreference = this.singletonC.preferenceStore;
    }

    @Override
    public void injectFragment(AllowedAppsFragment fragment) {
        fragment.dataHelper = this.singletonC.preferenceStore;
        fragment.allowedAppsAdapter = new AllowedAppsAdapter();
    }

    // launcher
    @Override
    public void onCustomViewsFragmentReady(CustomViewsFragment customViewsFragment) {
        customViewsFragment.profileLocalDataSource = this.singletonC.profileRepository;
    }

    @Override
    public void inject(AllAppsFragment allAppsFragment) {
        allAppsFragment.allAppsAdapter = new AppListAdapter();
    }

    @Override
    public void inject(DrawerFragment drawerFragment) {
        drawerFragment.myPreference = this.singletonC.preferenceStore;
    }

    @Override
    public void apply(HomeFragment fragment) {
        fragment.setProfileLocalDataSource(this.singletonC.profileRepository);
        fragment.setMyPreference(this.singletonC.preferenceStore);
        fragment.setPreferenceStore(new AllowedAppsAdapter());
    }

    // media
    @Override
    public void inject(StorageFragment storageFragment) {
    }

    @Override
    public void inject(AllMediaFragment allMediaFragment) {
    }

    @Override
    public void inject(CovidDetailsFragment covidDetailsFragment) {
        covidDetailsFragment.covidAdapter = new CovidAdapter();
    }

    @Override
    public void inject(ImagesFragment imagesFragment) {
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
    }

    @Override
    public void inject(DisplayFragment displayFragment) {
        displayFragment.myPreference = this.singletonC.preferenceStore;
    }

    @Override
    public void inject(ScreenSaverFragment screenSaverFragment) {
        screenSaverFragment.setProfileLocalDataSource(this.singletonC.profileRepository);
    }

    @Override
    public void inject(WallpaperFragment wallpaperFragment) {
        wallpaperFragment.setProfileLocalDataSource(this.singletonC.profileRepository);
    }

    @Override
    public void inject(VideosFragment videosFragment) {
    }
}
