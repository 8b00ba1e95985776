/*
 * Holds the wallpaper screen's views, all set once by the constructor; getRoot returns the
 * constraint layout typed as View.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of wallpaper_fragment. recyclerView is the same view as settingRecyclerview.
 */
public final class ViewBindingHolder implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView appCompatTextView8;
    public final AppCompatImageView imgBack;
    public final LinearLayout layoutSetting;
    public final RecyclerView settingRecyclerview;
    public final RecyclerView recyclerView;
    public final int kind;

    public ViewBindingHolder(ConstraintLayout root, AppCompatTextView appCompatTextView8,
                             AppCompatImageView imgBack, LinearLayout layoutSetting,
                             RecyclerView settingRecyclerview, int kind) {
        this.root = root;
        this.appCompatTextView8 = appCompatTextView8;
        this.imgBack = imgBack;
        this.layoutSetting = layoutSetting;
        this.settingRecyclerview = settingRecyclerview;
        // No separate argument exists for it; the constructor copies settingRecyclerview, so
        // setting an adapter through either field sets it on the one view.
        this.recyclerView = settingRecyclerview;
        // Stored as passed and never read inside this class.
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
