/*
 * Gives a login screen's callers typed access to each view of the layout and to its ScrollView
 * root. Every field is final, so all are fixed at construction. Three fields are second names for
 * views passed in: progressBar is the loading spinner, and emailLayout and passwordLayout are the
 * two edit fields. Code written against either name reaches the same widget.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of login_fragment.xml, written by hand.
 */
public final class LoginBinding implements ViewBinding {
    /**
     * Returned by getRoot and kept private, so the root is reached only through the ViewBinding
     * method.
     */
    private final ScrollView rootView;
    public final AppCompatTextView appCompatTextView2;
    public final AppCompatButton btnLogin;
    public final AppCompatEditText etEmail;
    public final AppCompatEditText etPassword;
    public final AppCompatImageView imgApple;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgFacebook;
    public final AppCompatImageView imgGoogle;
    public final LinearLayout layoutSettings;
    public final ProgressBar loading;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatTextView textView5;
    public final AppCompatTextView tvCreateAccount;
    public final AppCompatTextView tvForgotPassword;
    /**
     * Assigned from the loading parameter, so showing or hiding progressBar also shows or hides
     * loading.
     */
    public final ProgressBar progressBar;
    /**
     * emailLayout and passwordLayout hold the edit fields etEmail and etPassword themselves, not a
     * wrapping layout, so text read from emailLayout is the text typed into etEmail.
     */
    public final AppCompatEditText emailLayout;
    public final AppCompatEditText passwordLayout;

    public LoginBinding(ScrollView rootView, AppCompatTextView appCompatTextView2, AppCompatButton btnLogin, AppCompatEditText etEmail, AppCompatEditText etPassword, AppCompatImageView imgApple, AppCompatImageView imgBack, AppCompatImageView imgFacebook, AppCompatImageView imgGoogle, LinearLayout layoutSettings, ProgressBar loading, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView tvCreateAccount, AppCompatTextView tvForgotPassword) {
        this.rootView = rootView;
        this.appCompatTextView2 = appCompatTextView2;
        this.btnLogin = btnLogin;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.imgApple = imgApple;
        this.imgBack = imgBack;
        this.imgFacebook = imgFacebook;
        this.imgGoogle = imgGoogle;
        this.layoutSettings = layoutSettings;
        this.loading = loading;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.tvCreateAccount = tvCreateAccount;
        this.tvForgotPassword = tvForgotPassword;
        this.progressBar = loading;
        this.emailLayout = etEmail;
        this.passwordLayout = etPassword;
    }

    @Override
    public ScrollView getRoot() {
        // The ScrollView return type narrows getRoot, so callers need no cast to use the root as
        // the fragment's view.
        return rootView;
    }
}
