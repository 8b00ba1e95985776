/*
 * Holds the views of the sign-up screen under fixed names, all set once by the constructor, with
 * the scroll view as root. Five fields are second names for views already passed in: nameInput,
 * emailInput, passwordInput and confirmPasswordInput point at the four edit texts, and progress
 * points at the loading bar.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of sign_up_fragment.xml, written by hand.
 */
public final class SignUpFragmentBinding implements ViewBinding {
    /**
     * Private, and read only through getRoot, which returns it typed as ScrollView.
     */
    private final ScrollView rootView;
    public final AppCompatTextView appCompatTextView;
    public final AppCompatTextView appCompatTextView2;
    public final AppCompatTextView appCompatTextView4;
    public final AppCompatButton btnSignIn;
    public final AppCompatButton btnSignUp;
    public final AppCompatEditText etEmail;
    public final AppCompatEditText etName;
    public final AppCompatEditText etPassword;
    public final AppCompatEditText etRetypePassword;
    public final Guideline guideline2;
    public final AppCompatImageView imgApple;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgFacebook;
    public final AppCompatImageView imgGoogle;
    public final LinearLayout layoutSettings;
    public final ProgressBar loading;
    public final TextView textView;
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText confirmPasswordInput;
    public final ProgressBar progress;

    /**
     * Many parameters share a type, so swapping two edit texts or two text views in a call still
     * compiles but binds each field to the wrong view; arguments must follow this signature's
     * order.
     */
    public SignUpFragmentBinding(ScrollView rootView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView4, AppCompatButton btnSignIn, AppCompatButton btnSignUp, AppCompatEditText etEmail, AppCompatEditText etName, AppCompatEditText etPassword, AppCompatEditText etRetypePassword, Guideline guideline2, AppCompatImageView imgApple, AppCompatImageView imgBack, AppCompatImageView imgFacebook, AppCompatImageView imgGoogle, LinearLayout layoutSettings, ProgressBar loading, TextView textView, AppCompatTextView textView1, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
        this.appCompatTextView4 = appCompatTextView4;
        this.btnSignIn = btnSignIn;
        this.btnSignUp = btnSignUp;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPassword = etPassword;
        this.etRetypePassword = etRetypePassword;
        this.guideline2 = guideline2;
        this.imgApple = imgApple;
        this.imgBack = imgBack;
        this.imgFacebook = imgFacebook;
        this.imgGoogle = imgGoogle;
        this.layoutSettings = layoutSettings;
        this.loading = loading;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        // Because these are the same objects, code may use either name for a view, and a change
        // made through one shows under the other; for example, hiding progress hides loading.
        this.nameInput = etName;
        this.emailInput = etEmail;
        this.passwordInput = etPassword;
        this.confirmPasswordInput = etRetypePassword;
        this.progress = loading;
    }

    /**
     * The covariant return type lets callers use the root as a ScrollView without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
