// The base-URL setting as the stand-ins in stubs/ read it (not part of the app's own code): the
// string resource base_url, unless the system property base_url is set (tests set it to the port
// of the replacement server they start). Requests to the placeholder hosts https://api.example/
// and https://service.example/ and relative paths resolve against it.
package stubs;

import com.ralvemex.app.SimiApp;
import com.simiconnect.similauncher.R;

public final class BaseUrl {
    private static final String[] PLACEHOLDER_HOSTS = {"https://api.example/", "https://service.example/"};

    private BaseUrl() {
    }

    public static String get() {
        String override = System.getProperty("base_url");
        String base = override != null && !override.isEmpty() ? override : SimiApp.instance.getString(R.string.base_url);
        return base.endsWith("/") ? base : base + "/";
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
