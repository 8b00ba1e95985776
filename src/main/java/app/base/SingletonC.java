/*
 * Builds every app-wide object once, in the constructor, and keeps each in a final field, so all
 * components made from this instance share the same objects. Construction follows dependencies:
 * the API client and its remote wrapper, then the Room database and repositories over its DAOs,
 * then use cases over those. ViewModelC reads these fields to build view models, and the two
 * builder methods create child components that point back to this instance.
 */
package app.base;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ralvemex.app.SimiApp;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import androidx.room.Room;

import com.ralvemex.app.database.AppDatabase;

import app.allapps.BannerAdsRepository;
import app.allapps.ProfileRepository;
import app.apps.AuthUseCases;
import app.apps.BannerAdsDependencies;
import app.apps.GetMediaUseCases;
import app.apps.MediaUseCases;
import app.apps.ProfileUseCases;
import app.apps.SettingsUseCases;
import app.firebase.SharedViewModel;
import app.popup.NetworkChecker;
import app.popup.PreferenceStore;
import app.network.ApiClient;

/**
 * The singleton component: built once by BaseApplication, it holds the app-wide objects that the
 * other components hand out, and builds the activity-retained and service components.
 */
public final class SingletonC extends AbstractSettingsBase {
    /**
     * This one application object goes to the preference store, the API client, the Room builder
     * and, through ViewModelC, to every view model.
     */
    public final Application application;

    // data
    public final PreferenceStore preferenceStore;
    public final NetworkChecker networkChecker;
    public final app.network.ApiService apiService;
    /**
     * Wraps apiService; all use cases, settings, deviceInfo, appsRepository and bannerAdsUseCases
     * receive this one instance.
     */
    public final app.remote.ApiService remoteDataSource;
    public final AppDatabase appDatabase;
    public final ProfileRepository profileRepository;
    /**
     * Two classes share the name AppsRepository: this is the app.allapps one over the app-info
     * DAO, and appsRepository is the app.apps one, which takes this object as two of its
     * arguments.
     */
    public final app.allapps.AppsRepository appsLocalDataSource;
    public final BannerAdsRepository bannerAdsRepository;
    /**
     * Made with new rather than through a ViewModelProvider, so it is tied to no activity and
     * lives as long as this component; only bannerAdsDependencies is given it.
     */
    public final SharedViewModel sharedViewModel;
    public final AuthUseCases authUseCases;
    public final BannerAdsDependencies bannerAdsDependencies;
    public final SettingsUseCases settingsUseCases;
    public final MediaUseCases mediaUseCases;
    public final GetMediaUseCases getMediaUseCases;
    public final ProfileUseCases profileUseCases;
    public final config.Settings settings;
    public final device.DeviceInfo deviceInfo;

    // accounts

    // profiles

    // launcher
    public final app.apps.AppsRepository appsRepository;

    // media
    public final app.apps.BannerAdsUseCases bannerAdsUseCases;

    /**
     * Each statement reads fields set earlier through this, so moving a line above the assignment
     * it reads passes null on instead of failing to compile.
     */
    public SingletonC(Application application) {
        this.application = application;

        // data
        this.preferenceStore = new PreferenceStore(application);
        this.networkChecker = new NetworkChecker();
        // NetworkChecker takes no constructor arguments; its ConnectivityManager is written
        // straight into its field from the application's system service.
        this.networkChecker.mConnectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.apiService = ApiClient.create(application);
        this.remoteDataSource = new app.remote.ApiService(this.apiService);
        // Room finds the hand-written AppDatabase_Impl by name; home.db is HomeDbHelper's.
        this.appDatabase = Room.databaseBuilder(application, AppDatabase.class, "app_database").build();
        // The repositories come after appDatabase because each one takes one of its DAOs.
        this.profileRepository = new ProfileRepository(this.appDatabase.getScreenSaverDao());
        this.appsLocalDataSource = new app.allapps.AppsRepository(this.appDatabase.getAppInfoDao());
        this.bannerAdsRepository = new BannerAdsRepository(this.appDatabase.getProfileDao());
        this.sharedViewModel = new SharedViewModel();
        this.authUseCases = new AuthUseCases(this.remoteDataSource);
        this.bannerAdsDependencies = new BannerAdsDependencies(this.remoteDataSource, this.sharedViewModel);
        this.settingsUseCases = new SettingsUseCases(this.remoteDataSource);
        this.mediaUseCases = new MediaUseCases(this.remoteDataSource);
        this.getMediaUseCases = new GetMediaUseCases(this.remoteDataSource);
        this.profileUseCases = new ProfileUseCases(this.profileRepository, this.remoteDataSource);
        this.settings = new config.Settings(this.remoteDataSource);
        this.deviceInfo = new device.DeviceInfo(this.remoteDataSource);

        // accounts

        // profiles

        // launcher
        this.appsRepository = new app.apps.AppsRepository(this.remoteDataSource, this.appsLocalDataSource,
                new app.systemapps.SystemAppsDataSource(), this.appsLocalDataSource);

        // media
        this.bannerAdsUseCases = new app.apps.BannerAdsUseCases(this.bannerAdsRepository, this.remoteDataSource);

    }

    /**
     * SimiApp declares no injected field.
     */
    @Override
    public void onSimiAppReady(SimiApp simiApp) {
    }

    /**
     * No module binds the flag, so the fragment getContext fix keeps its default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * The builder has no setters; each build() call creates a new ActivityRetainedC over this same
     * SingletonC.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new ActivityRetainedC(this);
    }

    /**
     * Each call returns a fresh builder with its own service field; calling build() before
     * service(...) hands ServiceC a null service.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = service;
                return this;
            }

            @Override
            public ServiceC build() {
                return new ServiceC(SingletonC.this, this.service);
            }
        };
    }
}
