package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of pager_fragment: d is the vp_home pager, j() the root.
 */
public final class PagerFragmentBinding {
    public final ConstraintLayout root;
    public final ViewPager2 d;

    public PagerFragmentBinding(ConstraintLayout root, ConstraintLayout pagerLayout, ViewPager2 vpHome, int kind) {
        this.root = root;
        this.d = vpHome;
    }

    public View j() {
        return root;
    }
}
