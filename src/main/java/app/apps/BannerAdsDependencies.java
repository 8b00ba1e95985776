/*
 * Puts an ApiService and a SharedViewModel, both given at construction, into public final fields
 * so they can be passed around as one object.
 */
package app.apps;

import app.firebase.SharedViewModel;

import app.remote.ApiService;

public final class BannerAdsDependencies {
    public final ApiService repository;
    public final SharedViewModel viewModel;

    public BannerAdsDependencies(ApiService apiService, SharedViewModel sharedViewModel) {
        this.repository = apiService;
        this.viewModel = sharedViewModel;
    }
}
