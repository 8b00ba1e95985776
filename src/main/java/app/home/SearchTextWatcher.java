/*
 * Filters the app drawer grid after each edit of the search text, while the fragment's searchQuery
 * remembers the last filter applied. For example, typing "ma" filters on "m" then "ma", and
 * deleting both characters filters on "m" and then once on "".
 */
package app.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvemex.app.ui.home.HomeFragment;
import com.ralvemex.app.ui.home.home_parts.AppDrawerController;

import app.drawer.AppDrawerGrid;

public final class SearchTextWatcher implements TextWatcher {
    public final HomeFragment fragment;

    public SearchTextWatcher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        if (String.valueOf(editable).length() == 0) {
            // Clear the drawer filter only if a query was active
            if (fragment.searchQuery.length() > 0) {
                AppDrawerController controller = HomeFragment.appDrawerController;
                if (controller != null) {
                    AppDrawerGrid grid = controller.appDrawerGrid;
                    if (grid != null) {
                        grid.filterApps("");
                    }
                }
                // Resetting searchQuery to empty makes further empty edits skip the filterApps("")
                // call.
                fragment.searchQuery = "";
            }
        } else {
            AppDrawerController controller2 = HomeFragment.appDrawerController;
            if (controller2 != null) {
                AppDrawerGrid grid2 = controller2.appDrawerGrid;
                if (grid2 != null) {
                    grid2.filterApps(String.valueOf(editable));
                }
            }
            // searchQuery is stored even when the controller or grid is null, so it records the
            // text even if no grid was filtered.
            fragment.searchQuery = String.valueOf(editable);
        }
    }
}
