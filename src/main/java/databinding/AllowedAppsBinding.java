/*
 * Carries the views of two different layouts in one class. Which fields are set depends on which
 * of its two ten-argument constructors ran. Each constructor fills only its own layout's fields
 * plus root, and the rest stay null, so code reading a binding must know which layout built it.
 * The fields are not final, so callers may also reassign them after construction.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by the layouts whose callers name it so; each constructor fills the views of
 * its own layout. display_fragment: menuAnchor is dropdownMenu, timeoutLabel is tvDuration.
 */
public final class AllowedAppsBinding implements ViewBinding {
    public ConstraintLayout root;
    public AppCompatTextView appCompatTextView8;
    public AppCompatImageView dropdownMenu;
    public AppCompatImageView menuAnchor;
    public AppCompatImageView imgBack;
    public LinearLayout layoutSetting;
    public LinearLayoutCompat layoutTimer;
    public AppCompatImageView settingIcon;
    public RecyclerView settingRecyclerview;
    public AppCompatTextView tvDuration;
    public AppCompatTextView timeoutLabel;
    public AppCompatTextView tvScreenSaver;
    public DrawerLayout drawerLayout;
    public DrawerLayout drawer;
    public AppCompatEditText edittextAllowedAppSearch;
    public AppCompatImageView imgAddApps;
    public AppCompatImageView imgAllowedAppsBackground;
    public AppCompatImageView imgDrawer;
    public ConstraintLayout layoutAllowedApps;
    public ConstraintLayout layoutAddApps;
    public RecyclerView rvAllowedApps;
    public AppCompatTextView tvAddApps;

    /** allowed_apps_fragment: drawer is drawerLayout */
    public AllowedAppsBinding(ConstraintLayout root, DrawerLayout drawerLayout,
                              AppCompatEditText edittextAllowedAppSearch, AppCompatImageView imgAddApps,
                              AppCompatImageView imgAllowedAppsBackground, AppCompatImageView imgDrawer,
                              ConstraintLayout layoutAllowedApps, ConstraintLayout layoutAddApps,
                              RecyclerView rvAllowedApps, AppCompatTextView tvAddApps) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        // Both fields start as the same view, but because neither is final, reassigning one later
        // leaves the other pointing at the old view.
        this.drawer = drawerLayout;
        this.edittextAllowedAppSearch = edittextAllowedAppSearch;
        this.imgAddApps = imgAddApps;
        this.imgAllowedAppsBackground = imgAllowedAppsBackground;
        this.imgDrawer = imgDrawer;
        this.layoutAllowedApps = layoutAllowedApps;
        this.layoutAddApps = layoutAddApps;
        this.rvAllowedApps = rvAllowedApps;
        this.tvAddApps = tvAddApps;
    }

    /** display_fragment */
    public AllowedAppsBinding(ConstraintLayout root, AppCompatTextView appCompatTextView8,
                              AppCompatImageView dropdownMenu, AppCompatImageView imgBack,
                              LinearLayout layoutSetting, LinearLayoutCompat layoutTimer,
                              AppCompatImageView settingIcon, RecyclerView settingRecyclerview,
                              AppCompatTextView tvDuration, AppCompatTextView tvScreenSaver) {
        this.root = root;
        this.appCompatTextView8 = appCompatTextView8;
        this.dropdownMenu = dropdownMenu;
        this.menuAnchor = dropdownMenu;
        this.imgBack = imgBack;
        this.layoutSetting = layoutSetting;
        this.layoutTimer = layoutTimer;
        this.settingIcon = settingIcon;
        this.settingRecyclerview = settingRecyclerview;
        this.tvDuration = tvDuration;
        // Like drawer, this alias matches tvDuration only at construction, since either field can
        // be reassigned separately later.
        this.timeoutLabel = tvDuration;
        this.tvScreenSaver = tvScreenSaver;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Both constructors set root, so getRoot returns the root passed in, whichever layout the
        // binding came from.
        return root;
    }
}
