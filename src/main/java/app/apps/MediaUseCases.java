/*
 * Keeps the ApiService given at construction for callers to reach.
 */
package app.apps;

import app.remote.ApiService;

public final class MediaUseCases {

    public final ApiService repository;

    public MediaUseCases(ApiService apiService) {
        this.repository = apiService;
    }


}
