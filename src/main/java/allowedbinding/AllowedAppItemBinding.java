/*
 * Holds the three views of one allowed-app list row, so an adapter can set the icon and the label
 * without looking the views up; getRoot hands the row's ConstraintLayout to the view-binding
 * contract.
 */
package allowedbinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_allowed_apps.
 */
public final class AllowedAppItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final AppCompatTextView name;

    public AllowedAppItemBinding(ConstraintLayout root, AppCompatImageView imgAppIcon, AppCompatTextView tvAppName) {
        this.root = root;
        this.icon = imgAppIcon;
        this.name = tvAppName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
