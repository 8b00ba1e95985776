// Stand-in for the Auth0 Android SDK (com.auth0.android.Auth0), which is not served here:
// the account settings (client id and domain) that the sign-in stand-in is built from.
package com.auth0.android;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;

public class Auth0 {
    /** Client id. */
    public final String a;
    /** https://{domain}/ */
    public final HttpUrl b;
    /** Client information sent along with browser requests. */
    public final ClientInfo c;
    private final String domain;

    public Auth0(Context context) {
        this(resource(context, "com_auth0_client_id"), resource(context, "com_auth0_domain"));
    }

    public Auth0(String clientId, String domain) {
        this(clientId, domain, null, 0);
    }

    /** configDomain is not used; mask tells which of the trailing arguments were left out. */
    public Auth0(String clientId, String domain, String configDomain, int mask) {
        this.a = clientId;
        this.domain = domain;
        String url = domain == null || domain.startsWith("http") ? domain : "https://" + domain;
        this.b = url == null ? null : HttpUrl.parse(url.endsWith("/") ? url : url + "/");
        this.c = new ClientInfo();
    }

    /** The domain as given. */
    public final String b() {
        return domain;
    }

    private static String resource(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("The string resource " + name + " is missing");
        }
        return context.getString(id);
    }

    public static final class ClientInfo {
        public final String b = Base64.encodeToString(
                "{\"name\":\"auth0-stand-in\",\"version\":\"1\"}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
