package app.allapps.coroutine;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import com.ralvemex.app.ui.all_apps.AllAppsFragment;

import java.util.ArrayList;
import java.util.Objects;

import adapters.AppListAdapter;
import app.model3.AppInfo;

/**
 * After each edit, the shown list is rebuilt from the appList entries whose lowercased label
 * passes i_2.y against the lowercased query.
 */
public final class AllAppsSearchWatcher implements TextWatcher {
    public final AllAppsFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        w.d_2.j(editable, "s");
        AllAppsFragment allAppsFragment = this.fragment;
        String string = editable.toString();
        int i = AllAppsFragment.DEFAULT_VALUE;
        Objects.requireNonNull(allAppsFragment);
        // A new list is built on every edit, so appList is never narrowed and each query filters
        // the full set.
        ArrayList<AppInfo> listAppInfo = new ArrayList<>();
        for (AppInfo appInfo : allAppsFragment.appList) {
            // toLowerCase() here uses the default locale, for both the label and the query.
            String strToLowerCase = appInfo.label.toLowerCase();
            w.d_2.i(strToLowerCase, "this as java.lang.String).toLowerCase()");
            String strToLowerCase2 = string.toLowerCase();
            w.d_2.i(strToLowerCase2, "this as java.lang.String).toLowerCase()");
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
     * Before and during edits only the argument check runs. All filtering happens after the edit.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        w.d_2.j(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        w.d_2.j(charSequence, "s");
    }
}
