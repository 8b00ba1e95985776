/*
 * Combines local storage and remote calls for profile data. The two save methods write a
 * ScreenSaver or a Profile through the repository's profileDao, and getPaginatedMedia sends a
 * paginated-media request through ApiService.safeApiCall. The save methods follow the compiled
 * suspend-function convention: they return COROUTINE_SUSPENDED while the insert is pending and
 * Unit once it has finished.
 */
package app.apps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvemex.app.models.get_media.GetPaginatedMedia;

import java.util.HashMap;

import app.allapps.ProfileRepository;

import app.model3.Profile;
import app.model3.ScreenSaver;

import app.network.Resource;

import app.remote.GetPaginatedMediaOfUserContinuation;
import app.remote.ApiService;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUseCases {
    public final ProfileRepository profileLocalDataSource;
    public final ApiService repository;

    @Nullable
    public final Object saveScreenSaver(@NonNull String str, String str2, @NonNull Continuation<? super Unit> continuation) {
        // The ScreenSaver always gets "1" as its first value, followed by the two strings as
        // passed.
        Object result = this.profileLocalDataSource.profileDao.insertScreenSaver(new ScreenSaver("1", str, str2), continuation);
        // Returning COROUTINE_SUSPENDED lets the caller suspend until the DAO resumes the
        // continuation. Any other result means the insert already finished, so Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Nullable
    public final Object saveWallpaper(@NonNull String str, String str2, @NonNull Continuation<? super Unit> continuation) {
        // Same pattern as saveScreenSaver, but with a Profile built from the same fixed "1" and the
        // two strings.
        Object result = this.profileLocalDataSource.profileDao.insertProfile(new Profile("1", str, str2), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @NonNull
    public final Object getPaginatedMedia(@NonNull HashMap<String, String> hashMap, int i, int i2, int i3, @NonNull Continuation<? super Resource<GetPaginatedMedia>> continuation) {
        // The map and the three ints go into the GetPaginatedMediaOfUserContinuation unchanged,
        // together with the ApiService it calls.
        return this.repository.safeApiCall(new GetPaginatedMediaOfUserContinuation(this.repository, hashMap, i, i2, i3), continuation);
    }

    public ProfileUseCases(ProfileRepository profileRepository, ApiService apiService) {
        // Throws if profileRepository is null, reporting it under the name
        // "profileLocalDataSource".
        Intrinsics.checkNotNullParameter(profileRepository, "profileLocalDataSource");
        this.profileLocalDataSource = profileRepository;
        this.repository = apiService;
    }
}
