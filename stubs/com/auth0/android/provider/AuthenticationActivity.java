// Stand-in for the Auth0 Android SDK (com.auth0.android.provider.AuthenticationActivity): opens a
// sign-in or sign-out page in the browser. The stand-in has no browser, so nothing opens.
package com.auth0.android.provider;

import android.content.Context;
import android.net.Uri;

public final class AuthenticationActivity {
    private AuthenticationActivity() {
    }

    public static void a(Context context, Uri uri, CustomTabsOptions options) {
    }
}
