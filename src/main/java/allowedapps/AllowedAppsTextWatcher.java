/*
 * Live search for the allowed-apps list. After each edit, it keeps the apps from the fragment's
 * filteredApps whose label contains the typed text, ignoring case, and shows only those in the
 * adapter. The other two TextWatcher callbacks only check their argument for null.
 */
package allowedapps;

import android.text.Editable;
import android.text.TextWatcher;

import adapters.AllowedAppsAdapter;

import app.model3.AppInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.ralvemex.app.ui.allowed_apps.AllowedAppsFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class AllowedAppsTextWatcher implements TextWatcher {
    public final AllowedAppsFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        AllowedAppsFragment appsFragment = this.fragment;
        String keyword = s.toString();
        int companion = AllowedAppsFragment.DEFAULT_VALUE;

        Objects.requireNonNull(appsFragment);
        // A new list is built on every edit and filteredApps is never narrowed, so each keystroke
        // filters the same full list afresh. An empty keyword matches every app, because any
        // string contains the empty string.
        ArrayList genderFilteredList = new ArrayList();
        for (AppInfo appInfo : appsFragment.filteredApps) {
            // Both sides are lowercased with the default locale before comparing. For example, the
            // label Maps and the keyword MAP become maps and map, and maps contains map, so that
            // app is kept.
            String lowerCase = appInfo.label.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            String lowerCase2 = keyword.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase()");
            // false means no case-insensitive matching here, since case was already folded above.
            if (StringsKt.contains(lowerCase, lowerCase2, false)) {
                genderFilteredList.add(appInfo);
            }
        }
        AllowedAppsAdapter allowedAppsAdapter = appsFragment.getAllowedAppsAdapter();
        // The adapter's apps field is replaced directly rather than through setItems.
        // notifyDataSetChanged then redraws the whole list, because no item-level change is
        // computed.
        allowedAppsAdapter.apps = genderFilteredList;
        allowedAppsAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    public AllowedAppsTextWatcher(AllowedAppsFragment fragment) {
        this.fragment = fragment;
    }
}
