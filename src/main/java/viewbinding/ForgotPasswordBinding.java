/*
 * Holds the views of the forgot-password screen for field access: the email field, the submit and
 * back controls and two text views, all handed in by the caller.
 */
package viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of forgot_password_fragment.xml, written by hand.
 */
public final class ForgotPasswordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatButton btnSubmit;
    public final AppCompatEditText etEmail;
    public final AppCompatImageView imgBack;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView4;

    /**
     * The fields are final and set only here, and getRoot returns the same rootView on every call.
     */
    public ForgotPasswordBinding(ConstraintLayout rootView, AppCompatButton btnSubmit, AppCompatEditText etEmail, AppCompatImageView imgBack, AppCompatTextView textView2, AppCompatTextView textView4) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etEmail = etEmail;
        this.imgBack = imgBack;
        this.textView2 = textView2;
        this.textView4 = textView4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
