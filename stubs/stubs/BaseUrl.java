// The base-URL setting as the stand-ins in stubs/ read it (not part of the app's own code): the
// app's own setting, app.network.ApiClient.getBaseUrl (the string resource base_url, or the system
// property base_url where tests point it at the server they start). Requests to the placeholder hosts https://api.example/ and
// https://service.example/ and relative paths resolve against it.
package stubs;

import app.network.ApiClient;

import com.ralvemex.app.SimiApp;

public final class BaseUrl {
    private static final String[] PLACEHOLDER_HOSTS = {"https://api.example/", "https://service.example/"};

    private BaseUrl() {
    }

    public static String get() {
        return ApiClient.getBaseUrl(SimiApp.instance);
    }

    public static String resolve(String url) {
        for (String host : PLACEHOLDER_HOSTS) {
            if (url.startsWith(host)) {
                return get() + url.substring(host.length());
            }
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return get() + (url.startsWith("/") ? url.substring(1) : url);
    }
}
