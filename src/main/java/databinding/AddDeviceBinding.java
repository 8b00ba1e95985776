/*
 * Keeps the views of one add-device screen, all given by the caller. The constructor takes nine
 * views and fills twelve final fields. primaryActionView, secondaryActionView and deviceNameInput
 * are copied from btnSubmit, layoutSettings and etDeviceName, so each pair is one view object.
 * Code may use either name, and text or listeners set through one are seen through the other.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of add_device_fragment. The submit button, settings row and name field are also
 * reachable under their role names.
 */
public final class AddDeviceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView appCompatImageView;
    public final AppCompatTextView appCompatTextView;
    public final AppCompatButton btnSubmit;
    public final AppCompatEditText etDeviceName;
    public final LinearLayoutCompat layoutSettings;
    public final ProgressBar loading;
    public final AppCompatTextView textView1;
    public final AppCompatButton primaryActionView;
    public final LinearLayoutCompat secondaryActionView;
    public final AppCompatEditText deviceNameInput;

    /**
     * No null checks: a null argument leaves both the field and any alias of it null.
     */
    public AddDeviceBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout,
            AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatButton btnSubmit,
            AppCompatEditText etDeviceName, LinearLayoutCompat layoutSettings, ProgressBar loading,
            AppCompatTextView textView1) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.appCompatImageView = appCompatImageView;
        this.appCompatTextView = appCompatTextView;
        this.btnSubmit = btnSubmit;
        this.etDeviceName = etDeviceName;
        this.layoutSettings = layoutSettings;
        this.loading = loading;
        this.textView1 = textView1;
        // The aliases read the parameters, not the fields, so their place among the assignments
        // does not change the result.
        this.primaryActionView = btnSubmit;
        this.secondaryActionView = layoutSettings;
        this.deviceNameInput = etDeviceName;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns rootView, which is a different field from the inner constraintLayout even though
        // both have the same type.
        return this.rootView;
    }
}
