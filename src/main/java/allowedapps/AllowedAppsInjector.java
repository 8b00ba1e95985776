/*
 * Injection hook that InjectableFragment reaches through its generated component to supply an
 * AllowedAppsFragment's dependencies.
 */
package allowedapps;

import com.ralvemex.app.ui.allowed_apps.AllowedAppsFragment;

public interface AllowedAppsInjector {
    void injectFragment(AllowedAppsFragment fragment);
}
