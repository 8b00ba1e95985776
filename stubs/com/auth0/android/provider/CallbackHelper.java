// Stand-in for the Auth0 Android SDK (com.auth0.android.provider.CallbackHelper): the URL the
// sign-in and sign-out pages return to.
package com.auth0.android.provider;

public final class CallbackHelper {
    private CallbackHelper() {
    }

    public static String getCallbackUri(String scheme, String packageName, String domain) {
        if (scheme == null || packageName == null || domain == null) {
            return null;
        }
        return scheme + "://" + domain + "/android/" + packageName + "/callback";
    }
}
