// Stand-in for the Auth0 Android SDK (com.auth0.android.provider.BrowserPicker): which browsers
// the sign-in and sign-out pages may open in.
package com.auth0.android.provider;

import java.util.Collections;
import java.util.List;

public class BrowserPicker {
    /** Custom-tab browsers known to work. */
    public static final List<String> r = Collections.emptyList();

    final List<String> allowedPackages;

    public BrowserPicker(List<String> allowedPackages, List<String> unused) {
        this.allowedPackages = allowedPackages;
    }
}
