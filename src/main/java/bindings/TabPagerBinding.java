/*
 * Holds the title, back image, pager and tab views, all set once by the constructor. getRoot
 * returns the constraint layout typed as View, while the root field gives it as ConstraintLayout.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of storage_fragment: the back image, the tabs and their pager.
 */
public final class TabPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView appCompatTextView8;
    public final AppCompatImageView imageView;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    /**
     * Stored as passed and never read inside this class.
     */
    public final int kind;

    public TabPagerBinding(ConstraintLayout root, AppCompatTextView appCompatTextView8,
                           AppCompatImageView imageView, ViewPager2 pager, TabLayout tabs, int kind) {
        this.root = root;
        this.appCompatTextView8 = appCompatTextView8;
        this.imageView = imageView;
        this.pager = pager;
        this.tabs = tabs;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
