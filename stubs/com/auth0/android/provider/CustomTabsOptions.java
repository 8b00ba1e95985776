// Stand-in for the Auth0 Android SDK (com.auth0.android.provider.CustomTabsOptions): how the
// sign-out page is shown.
package com.auth0.android.provider;

import android.content.pm.PackageManager;

public class CustomTabsOptions {
    final boolean showTitle;
    final int toolbarColor;
    final BrowserPicker browserPicker;

    public CustomTabsOptions(boolean showTitle, int toolbarColor, BrowserPicker browserPicker, Object unused) {
        this.showTitle = showTitle;
        this.toolbarColor = toolbarColor;
        this.browserPicker = browserPicker;
    }

    /** The browser package to open pages in; the stand-in opens none, so there is none. */
    public final String a(PackageManager packageManager) {
        return null;
    }
}
