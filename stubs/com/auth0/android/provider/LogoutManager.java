// Stand-in for the Auth0 Android SDK (com.auth0.android.provider.LogoutManager): one sign-out in
// progress (account, callback, return URL and the query parameters of the sign-out page).
package com.auth0.android.provider;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogoutManager {
    public final Auth0 q;
    final Callback<Void, AuthenticationException> callback;
    public final Map<String, String> s = new LinkedHashMap<>();
    public final CustomTabsOptions t;
    final boolean federated;

    public LogoutManager(Auth0 account, Callback<Void, AuthenticationException> callback, String returnToUrl,
                         CustomTabsOptions options, boolean federated) {
        this.q = account;
        this.callback = callback;
        this.t = options;
        this.federated = federated;
        s.put("returnTo", returnToUrl);
        if (federated) {
            s.put("federated", "1");
        }
    }
}
