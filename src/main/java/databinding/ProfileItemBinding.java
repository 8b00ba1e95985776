/*
 * Exposes the views of the screen-saver settings layout to callers and returns its
 * ConstraintLayout root through getRoot. Every field is final and set once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of screen_saver_fragment. recyclerView is the same view as settingRecyclerview.
 */
public final class ProfileItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView settingName;
    public final AppCompatImageView imgBack;
    public final LinearLayout layoutSettings;
    public final RecyclerView settingRecyclerview;
    /**
     * Set from the settingRecyclerview parameter, so an adapter or layout manager set through
     * either name acts on one RecyclerView.
     */
    public final RecyclerView recyclerView;

    public ProfileItemBinding(ConstraintLayout root, AppCompatTextView settingName,
                              AppCompatImageView imgBack, LinearLayout layoutSettings,
                              RecyclerView settingRecyclerview) {
        this.root = root;
        this.settingName = settingName;
        this.imgBack = imgBack;
        this.layoutSettings = layoutSettings;
        this.settingRecyclerview = settingRecyclerview;
        this.recyclerView = settingRecyclerview;
    }

    /**
     * Returns the public root field itself; no separate private copy is kept.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
