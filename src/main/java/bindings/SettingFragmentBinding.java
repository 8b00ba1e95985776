/*
 * Holds the settings screen's views, all set once by the constructor, and returns the constraint
 * layout from getRoot.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of setting_fragment. The trailing int tells apart the layouts that share this
 * shape.
 */
public final class SettingFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView appCompatTextView8;
    public final AppCompatImageView imgBack;
    public final LinearLayoutCompat layoutSetting;
    public final AppCompatImageView settingIcon;
    public final RecyclerView settingRecyclerview;
    /**
     * Stored exactly as passed; nothing in this class reads it, so any meaning comes from the code
     * that builds and reads the binding.
     */
    public final int kind;

    public SettingFragmentBinding(ConstraintLayout root, AppCompatTextView appCompatTextView8,
                                  AppCompatImageView imgBack, LinearLayoutCompat layoutSetting,
                                  AppCompatImageView settingIcon, RecyclerView settingRecyclerview,
                                  int kind) {
        this.root = root;
        this.appCompatTextView8 = appCompatTextView8;
        this.imgBack = imgBack;
        this.layoutSetting = layoutSetting;
        this.settingIcon = settingIcon;
        this.settingRecyclerview = settingRecyclerview;
        this.kind = kind;
    }

    /**
     * Declared as View, so callers who need ConstraintLayout methods should use the root field,
     * which holds the same object.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
