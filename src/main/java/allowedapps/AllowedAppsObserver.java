/*
 * A single observer class serves two data streams of the allowed-apps fragment, and the type
 * passed to the constructor picks which one. Type 0 receives the selected apps. It replaces the
 * fragment's selectedApps, reads the profile id from the preference store, and asks the view model
 * to load app info for that id. Any other type receives the installed apps. It refills both
 * installedApps and filteredApps with the same items and hands filteredApps to the adapter.
 */
package allowedapps;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.ralvemex.app.ui.allowed_apps.AllowedAppsFragment;
import com.ralvemex.app.ui.apps.AppsViewModel;

import java.util.List;

import app.popup.PreferenceStore;

public final class AllowedAppsObserver implements Observer {
    /**
     * 0 selects the selected-apps branch; any other value takes the installed-apps branch.
     */
    public final int type;
    public final AllowedAppsFragment fragment;

    @Override
    public final void onChanged(Object t) {
        switch (this.type) {
            case 0:
                AllowedAppsFragment appsFragment = this.fragment;
                List it = (List) t;
                int companion = AllowedAppsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(appsFragment, "this$0");
                // Clearing before addAll makes each emission replace the list instead of appending
                // to the previous contents.
                appsFragment.selectedApps.clear();
                appsFragment.selectedApps.addAll(it);
                PreferenceStore preferenceStore = appsFragment.dataHelper;
                // dataHelper must have been injected before the first emission, or this throws
                // UninitializedPropertyAccessException naming myPreference.
                if (preferenceStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myPreference");
                    throw null;
                }
                String value = preferenceStore.getProfileId();
                AppsViewModel viewModel = appsFragment.getViewModel();
                // A null profile id throws a NullPointerException here, before loadAppInfo is
                // called.
                Intrinsics.checkNotNull(value);
                viewModel.loadAppInfo(value);
                return;
            default:
                AllowedAppsFragment appsFragment2 = this.fragment;
                List it2 = (List) t;
                int companion2 = AllowedAppsFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(appsFragment2, "this$0");
                // Both lists are cleared and then filled from the same emission, so they hold the
                // same items in the same order afterwards.
                appsFragment2.installedApps.clear();
                appsFragment2.filteredApps.clear();
                appsFragment2.installedApps.addAll(it2);
                appsFragment2.filteredApps.addAll(it2);
                appsFragment2.getAllowedAppsAdapter().setItems(appsFragment2.filteredApps);
                return;
        }
    }

    public AllowedAppsObserver(AllowedAppsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
