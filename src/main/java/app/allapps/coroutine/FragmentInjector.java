/*
 * Declares the call that HiltInjectedFragment makes through its generated component to fill in an
 * AllAppsFragment's dependencies.
 */
package app.allapps.coroutine;

import com.ralvemex.app.ui.all_apps.AllAppsFragment;

public interface FragmentInjector {
    void inject(AllAppsFragment allAppsFragment);
}
