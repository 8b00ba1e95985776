/*
 * Holds the views of one add-profile screen, passed in by the caller. The constructor takes twelve
 * views and fills fifteen final fields. The name field is stored under three names and the
 * progress bar under two. All names for one view are the same object, so text, listeners or
 * visibility set through any one of them are seen through all.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of add_profile_fragment. The name field is also reachable as profileNameInput and
 * nameField, the progress bar as progressBar.
 */
public final class FragmentAddProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnSubmit;
    public final AppCompatEditText etProfileName;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgEditPin;
    public final AppCompatImageView imgProfile;
    public final AppCompatImageView imgUpload;
    /**
     * layoutSettings is a plain LinearLayout here, not the LinearLayoutCompat used in the
     * add-device binding.
     */
    public final LinearLayout layoutSettings;
    public final ProgressBar loading;
    public final AppCompatTextView textView4;
    public final AppCompatTextView tvAddEditProfile;
    public final AppCompatEditText profileNameInput;
    public final AppCompatEditText nameField;
    public final ProgressBar progressBar;

    /**
     * Twelve positional views with several adjacent types repeated, such as four
     * AppCompatImageView parameters in a row. Swapping imgEditPin and imgUpload, for example,
     * compiles without error.
     */
    public FragmentAddProfileBinding(ConstraintLayout rootView, AppCompatButton btnCancel, AppCompatButton btnSubmit,
            AppCompatEditText etProfileName, AppCompatImageView imgBack, AppCompatImageView imgEditPin,
            AppCompatImageView imgProfile, AppCompatImageView imgUpload, LinearLayout layoutSettings,
            ProgressBar loading, AppCompatTextView textView4, AppCompatTextView tvAddEditProfile) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.etProfileName = etProfileName;
        this.imgBack = imgBack;
        this.imgEditPin = imgEditPin;
        this.imgProfile = imgProfile;
        this.imgUpload = imgUpload;
        this.layoutSettings = layoutSettings;
        this.loading = loading;
        this.textView4 = textView4;
        this.tvAddEditProfile = tvAddEditProfile;
        // The alias assignments read the parameters, so their order relative to the other
        // assignments does not matter.
        this.profileNameInput = etProfileName;
        this.nameField = etProfileName;
        this.progressBar = loading;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns rootView, the same ConstraintLayout passed as the first argument.
        return this.rootView;
    }
}
