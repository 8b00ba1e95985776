/*
 * Holds the views of one app-picker screen supplied by the caller. The constructor takes eleven
 * views and fills fifteen final fields. The select-all box, the list, the empty-state group and
 * the counter are each stored again under a role name that refers to the same object. noAppsGroup
 * is a ConstraintLayout Group, which sets the visibility of all the views it references at once.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of all_apps_fragment. The list, the empty view, the select-all box and the counter
 * are also reachable under their role names.
 */
public final class FragmentAllAppsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatCheckBox cbAppSelect;
    public final AppCompatEditText edittextAllAppSearch;
    public final AppCompatImageView imgBack;
    public final LinearLayout layoutDone;
    /**
     * Because this is a Group, changing its visibility shows or hides every view it references, so
     * one call toggles the whole empty state.
     */
    public final Group noAppsGroup;
    public final RecyclerView rvAllApps;
    public final AppCompatTextView selectedAppCount;
    public final AppCompatTextView textView8;
    public final AppCompatTextView tvNoApps;
    public final AppCompatTextView tvSelectAll;
    public final AppCompatCheckBox selectAllCheckBox;
    public final RecyclerView appsList;
    public final Group emptyView;
    public final AppCompatTextView selectedCountText;

    /**
     * Eleven positional views; the three consecutive AppCompatTextView parameters at the end can
     * be swapped without a compile error.
     */
    public FragmentAllAppsBinding(ConstraintLayout rootView, AppCompatCheckBox cbAppSelect,
            AppCompatEditText edittextAllAppSearch, AppCompatImageView imgBack, LinearLayout layoutDone,
            Group noAppsGroup, RecyclerView rvAllApps, AppCompatTextView selectedAppCount,
            AppCompatTextView textView8, AppCompatTextView tvNoApps, AppCompatTextView tvSelectAll) {
        this.rootView = rootView;
        this.cbAppSelect = cbAppSelect;
        this.edittextAllAppSearch = edittextAllAppSearch;
        this.imgBack = imgBack;
        this.layoutDone = layoutDone;
        this.noAppsGroup = noAppsGroup;
        this.rvAllApps = rvAllApps;
        this.selectedAppCount = selectedAppCount;
        this.textView8 = textView8;
        this.tvNoApps = tvNoApps;
        this.tvSelectAll = tvSelectAll;
        // The aliases read the parameters, not the fields, so a null argument leaves both names
        // null.
        this.selectAllCheckBox = cbAppSelect;
        this.appsList = rvAllApps;
        this.emptyView = noAppsGroup;
        this.selectedCountText = selectedAppCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns rootView as passed in.
        return this.rootView;
    }
}
