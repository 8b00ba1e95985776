/*
 * Filters the all-apps list as the user types in a search field. On each change, afterTextChanged
 * collects the fragment's apps whose label contains the typed text, ignoring case, and gives that
 * list to the adapter. The fragment's own appList is never changed, so clearing the field shows
 * every app again.
 */
package app.allapps.coroutine;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import com.ralvemex.app.ui.all_apps.AllAppsFragment;

import java.util.ArrayList;
import java.util.Objects;

import adapters.AppListAdapter;
import app.model3.AppInfo;

public final class AllAppsSearchWatcher implements TextWatcher {
    public final AllAppsFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        AllAppsFragment allAppsFragment = this.fragment;
        String string = editable.toString();
        int i = AllAppsFragment.DEFAULT_VALUE;
        Objects.requireNonNull(allAppsFragment);
        // Built fresh on each change, so filters never stack. The query "cam" keeps both "Camera"
        // and "Webcam".
        ArrayList<AppInfo> listAppInfo = new ArrayList<>();
        for (AppInfo appInfo : allAppsFragment.appList) {
            String strToLowerCase = appInfo.label.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(strToLowerCase, "this as java.lang.String).toLowerCase()");
            // Both sides are lowercased with the default locale, so the match ignores case. An
            // empty query matches every label.
            String strToLowerCase2 = string.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(strToLowerCase2, "this as java.lang.String).toLowerCase()");
            if (StringsKt.contains(strToLowerCase, strToLowerCase2, false)) {
                listAppInfo.add(appInfo);
            }
        }
        AppListAdapter adapter = allAppsFragment.getAllAppsAdapter();
        adapter.apps = listAppInfo;
        adapter.notifyDataSetChanged();
    }

    public AllAppsSearchWatcher(AllAppsFragment obj) {
        this.fragment = obj;
    }

    /**
     * The other two TextWatcher callbacks only check their argument for null.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
