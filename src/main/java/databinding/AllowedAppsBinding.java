package databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of allowed_apps_fragment. The drawer is also reachable as drawer.
 */
public final class AllowedAppsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final DrawerLayout drawerLayout;
    public final AppCompatEditText edittextAllowedAppSearch;
    public final AppCompatImageView imgAddApps;
    public final AppCompatImageView imgAllowedAppsBackground;
    public final AppCompatImageView imgDrawer;
    public final ConstraintLayout layoutAllowedApps;
    public final ConstraintLayout layoutAddApps;
    public final RecyclerView rvAllowedApps;
    public final AppCompatTextView tvAddApps;
    public final DrawerLayout drawer;

    public AllowedAppsBinding(ConstraintLayout rootView, DrawerLayout drawerLayout,
            AppCompatEditText edittextAllowedAppSearch, AppCompatImageView imgAddApps,
            AppCompatImageView imgAllowedAppsBackground, AppCompatImageView imgDrawer,
            ConstraintLayout layoutAllowedApps, ConstraintLayout layoutAddApps, RecyclerView rvAllowedApps,
            AppCompatTextView tvAddApps) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.edittextAllowedAppSearch = edittextAllowedAppSearch;
        this.imgAddApps = imgAddApps;
        this.imgAllowedAppsBackground = imgAllowedAppsBackground;
        this.imgDrawer = imgDrawer;
        this.layoutAllowedApps = layoutAllowedApps;
        this.layoutAddApps = layoutAddApps;
        this.rvAllowedApps = rvAllowedApps;
        this.tvAddApps = tvAddApps;
        this.drawer = drawerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
