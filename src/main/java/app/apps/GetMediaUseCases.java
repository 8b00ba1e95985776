/*
 * Sends a profiles request through ApiService.safeApiCall, passing the query map inside a
 * GetAllProfilesMetaContinuation that also holds the repository.
 */
package app.apps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import model.ProfileResponse;

import app.network.Resource;

import app.remote.ApiService;
import app.remote.GetAllProfilesMetaContinuation;

import kotlin.coroutines.Continuation;

public final class GetMediaUseCases {
    public final ApiService repository;

    @Nullable
    public final Object getMedia(@NonNull HashMap<String, String> map, @NonNull Continuation<? super Resource<ProfileResponse>> continuation) {
        // The returned Object is either the Resource result or COROUTINE_SUSPENDED, as with any
        // compiled suspend call.
        return this.repository.safeApiCall(new GetAllProfilesMetaContinuation(this.repository, map), continuation);
    }

    public GetMediaUseCases(ApiService apiService) {
        this.repository = apiService;
    }
}
