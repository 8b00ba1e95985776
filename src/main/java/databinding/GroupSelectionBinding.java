package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by the layouts whose callers name it so; each constructor fills the views of
 * its own layout. fragment_about: textView is the same view as tvDeviceName.
 */
public final class GroupSelectionBinding implements ViewBinding {
    public ConstraintLayout root;
    public AppCompatTextView appCompatTextView3;
    public AppCompatTextView appCompatTextView8;
    public AppCompatImageView imgBack;
    public LinearLayoutCompat layoutSetting;
    public AppCompatTextView tvAppVersion;
    public AppCompatTextView tvDevice;
    public AppCompatTextView tvDeviceName;
    public AppCompatTextView textView;
    public View view5;

    /** fragment_about */
    public GroupSelectionBinding(ConstraintLayout root, AppCompatTextView appCompatTextView3,
                                 AppCompatTextView appCompatTextView8, AppCompatImageView imgBack,
                                 LinearLayoutCompat layoutSetting, AppCompatTextView tvAppVersion,
                                 AppCompatTextView tvDevice, AppCompatTextView tvDeviceName, View view5) {
        this.root = root;
        this.appCompatTextView3 = appCompatTextView3;
        this.appCompatTextView8 = appCompatTextView8;
        this.imgBack = imgBack;
        this.layoutSetting = layoutSetting;
        this.tvAppVersion = tvAppVersion;
        this.tvDevice = tvDevice;
        this.tvDeviceName = tvDeviceName;
        this.textView = tvDeviceName;
        this.view5 = view5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
