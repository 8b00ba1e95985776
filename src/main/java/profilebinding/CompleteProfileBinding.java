/*
 * Holds the views of the complete-profile screen so that code reaches them by field instead of
 * looking them up. The constructor takes every view from the caller. Three fields are second names
 * for views already held, so code using either name reaches the same object. getRoot returns the
 * layout passed in as the root.
 */
package profilebinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of complete_profile_fragment.xml, written by hand.
 */
public final class CompleteProfileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView appCompatTextView;
    public final AppCompatButton btnSkip;
    public final AppCompatButton btnSubmit;
    public final AppCompatButton btnUploadImage;
    public final AppCompatImageView dropdownMenu;
    public final AppCompatEditText etDob;
    public final AppCompatEditText etGender;
    public final AppCompatEditText etLocation;
    public final Guideline guideline2;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgUserProfile;
    public final LinearLayout layoutSettings;
    public final ProgressBar loading;
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView5;
    /**
     * The same object as loading, so showing or hiding one shows or hides the other.
     */
    public final ProgressBar progressBar;
    /**
     * The same object as etDob, so text read or set through either name is shared.
     */
    public final AppCompatEditText dateOfBirthInput;
    /**
     * The same object as etGender.
     */
    public final AppCompatEditText genderInput;

    /**
     * No argument feeds the three alias fields. They are copied from loading, etDob and etGender
     * at the end of the body, so passing a different view for any of those moves its alias along
     * with it.
     */
    public CompleteProfileBinding(ConstraintLayout rootView, AppCompatTextView appCompatTextView, AppCompatButton btnSkip, AppCompatButton btnSubmit, AppCompatButton btnUploadImage, AppCompatImageView dropdownMenu, AppCompatEditText etDob, AppCompatEditText etGender, AppCompatEditText etLocation, Guideline guideline2, AppCompatImageView imgBack, AppCompatImageView imgUserProfile, LinearLayout layoutSettings, ProgressBar loading, AppCompatTextView textView1, AppCompatTextView textView3, AppCompatTextView textView5) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.btnSkip = btnSkip;
        this.btnSubmit = btnSubmit;
        this.btnUploadImage = btnUploadImage;
        this.dropdownMenu = dropdownMenu;
        this.etDob = etDob;
        this.etGender = etGender;
        this.etLocation = etLocation;
        this.guideline2 = guideline2;
        this.imgBack = imgBack;
        this.imgUserProfile = imgUserProfile;
        this.layoutSettings = layoutSettings;
        this.loading = loading;
        this.textView1 = textView1;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.progressBar = loading;
        this.dateOfBirthInput = etDob;
        this.genderInput = etGender;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
