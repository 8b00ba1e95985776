/*
 * Keeps the ApiService passed to the constructor in a public final field.
 */
package app.apps;

import app.remote.ApiService;

public final class AuthUseCases {
    public final ApiService repository;

    public AuthUseCases(ApiService apiService) {

        this.repository = apiService;
    }


}
