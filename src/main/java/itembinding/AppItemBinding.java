/*
 * Holds one app row's views for list callers under a ConstraintLayout root: a selection check box,
 * the app icon and the app's name.
 */
package itembinding;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_all_apps.
 */
public final class AppItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView icon;
    public final AppCompatTextView name;

    /**
     * The parameters keep the layout's view names while the fields take shorter ones: cbAppSelect
     * becomes checkBox, imgAppIcon becomes icon and tvAppName becomes name.
     */
    public AppItemBinding(ConstraintLayout root, AppCompatCheckBox cbAppSelect, AppCompatImageView imgAppIcon,
            AppCompatTextView tvAppName) {
        this.root = root;
        this.checkBox = cbAppSelect;
        this.icon = imgAppIcon;
        this.name = tvAppName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
