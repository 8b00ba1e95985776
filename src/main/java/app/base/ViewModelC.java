/*
 * Maps each view model class name that Hilt's factory answers for to a provider that builds it
 * from the application and the shared objects in singletonC. Providers are lambdas, so building
 * the map constructs nothing; each get() makes a new view model, while its arguments are the same
 * shared instances every time. The map is rebuilt on each getHiltViewModelMap call, and keys
 * builds a throwaway component only to read the names.
 */
package app.base;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;

/**
 * The view-model component: one per view model. Its map names every view model the Hilt factory
 * builds, with the constructor arguments each one declares; the other classes go to the default
 * factory.
 */
public final class ViewModelC extends AbstractServiceBase implements ViewModelComponent {
    /**
     * Only this reference is kept; the providers read their arguments from its final fields when
     * they run.
     */
    public final SingletonC singletonC;
    public final SavedStateHandle savedStateHandle;

    public ViewModelC(SingletonC singletonC, SavedStateHandle savedStateHandle) {
        this.singletonC = singletonC;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * The class names the Hilt factory answers for.
     */
    public static Set<String> keys(SingletonC singletonC) {
        // The null SavedStateHandle is never read while the map is built and no view model is
        // constructed, so a throwaway component is enough to list the keys.
        return new ViewModelC(singletonC, null).getHiltViewModelMap().keySet();
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are Class.getName() strings; a second put under the same name would silently
        // replace the first provider. A new HashMap is made on each call, so callers may change
        // it, and its iteration order is not fixed.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // Copied into effectively final locals so the lambdas can capture them.
        SingletonC s = this.singletonC;
        Application a = s.application;

        // accounts
        map.put(com.ralvemex.app.ui.login.LoginViewModel.class.getName(), () -> new com.ralvemex.app.ui.login.LoginViewModel(a,
                s.bannerAdsDependencies, s.networkChecker, s.deviceInfo, s.settingsUseCases));
        // Every provider passes the application first and networkChecker somewhere in its list.
        map.put(com.ralvemex.app.ui.group_selection.GroupSelectionViewModel.class.getName(), () -> new com.ralvemex.app.ui.group_selection.GroupSelectionViewModel(a,
                s.authUseCases, s.networkChecker));
        map.put(com.ralvemex.app.ui.storage_selection.StorageSelectionViewModel.class.getName(), () -> new com.ralvemex.app.ui.storage_selection.StorageSelectionViewModel(a,
                s.profileUseCases, s.networkChecker));
        map.put(com.ralvemex.app.ui.sign_up.SignUpViewModel.class.getName(), () -> new com.ralvemex.app.ui.sign_up.SignUpViewModel(a,
                s.bannerAdsDependencies, s.networkChecker));
        map.put(com.ralvemex.app.ui.verify_phone.VerifyPhoneViewModel.class.getName(), () -> new com.ralvemex.app.ui.verify_phone.VerifyPhoneViewModel(a,
                s.bannerAdsDependencies, s.networkChecker));
        map.put(com.ralvemex.app.ui.otp.OtpViewModel.class.getName(), () -> new com.ralvemex.app.ui.otp.OtpViewModel(a,
                s.bannerAdsDependencies, s.networkChecker));
        map.put(com.ralvemex.app.ui.auth.AuthViewModel.class.getName(), () -> new com.ralvemex.app.ui.auth.AuthViewModel(a,
                s.bannerAdsDependencies, s.networkChecker));

        // profiles
        map.put(com.ralvemex.app.ui.add_device.AddDeviceViewModel.class.getName(), () -> new com.ralvemex.app.ui.add_device.AddDeviceViewModel(a,
                s.deviceInfo, s.networkChecker));
        // Only ProfileViewModel, AppsViewModel, AboutViewModel, GalleRixViewModel and
        // BannerAdModel receive the preference store.
        map.put(com.ralvemex.app.ui.profile.ProfileViewModel.class.getName(), () -> new com.ralvemex.app.ui.profile.ProfileViewModel(a,
                s.getMediaUseCases, s.networkChecker, s.preferenceStore));
        map.put(com.ralvemex.app.ui.add_profile.AddProfileViewModel.class.getName(), () -> new com.ralvemex.app.ui.add_profile.AddProfileViewModel(a,
                s.getMediaUseCases, s.networkChecker));

        // launcher
        map.put(com.ralvemex.app.ui.apps.AppsViewModel.class.getName(), () -> new com.ralvemex.app.ui.apps.AppsViewModel(a,
                s.appsRepository, s.networkChecker, s.mediaUseCases, s.preferenceStore));

        // media
        map.put(com.ralvemex.app.ui.settings.AboutViewModel.class.getName(),
                () -> new com.ralvemex.app.ui.settings.AboutViewModel(a, s.networkChecker, s.settings, s.preferenceStore));
        map.put(com.ralvemex.app.ui.covid_view.CovidDetailsViewModel.class.getName(),
                () -> new com.ralvemex.app.ui.covid_view.CovidDetailsViewModel(a, s.mediaUseCases, s.networkChecker));
        // AllMediaViewModel, ImagesViewModel and VideosViewModel take the same three arguments, so
        // all three share one profileUseCases instance.
        map.put(com.ralvemex.app.ui.all_media.AllMediaViewModel.class.getName(),
                () -> new com.ralvemex.app.ui.all_media.AllMediaViewModel(a, s.profileUseCases, s.networkChecker));
        map.put(com.ralvemex.app.ui.images.ImagesViewModel.class.getName(),
                () -> new com.ralvemex.app.ui.images.ImagesViewModel(a, s.profileUseCases, s.networkChecker));
        map.put(com.ralvemex.app.ui.videos.VideosViewModel.class.getName(),
                () -> new com.ralvemex.app.ui.videos.VideosViewModel(a, s.profileUseCases, s.networkChecker));
        map.put(com.ralvemex.app.ui.target_ads.GalleRixViewModel.class.getName(),
                () -> new com.ralvemex.app.ui.target_ads.GalleRixViewModel(a, s.settingsUseCases, s.networkChecker, s.preferenceStore));
        map.put(com.ralvemex.app.ui.banner_ads.BannerAdModel.class.getName(),
                () -> new com.ralvemex.app.ui.banner_ads.BannerAdModel(a, s.bannerAdsUseCases, s.networkChecker, s.preferenceStore));

        return map;
    }
}
