/*
 * Stores the ApiService given at construction in a public final field.
 */
package app.apps;

import app.remote.ApiService;

public final class SettingsUseCases {

    public final ApiService repository;

    public SettingsUseCases(ApiService apiService) {
        this.repository = apiService;
    }

}
