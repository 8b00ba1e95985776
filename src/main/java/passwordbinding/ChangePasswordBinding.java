/*
 * Holds the views of the change-password screen so that code reaches them by field instead of
 * looking them up; the caller hands the views in, and nothing here inflates or finds them.
 */
package passwordbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of change_password_fragment.xml, written by hand.
 */
public final class ChangePasswordBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, the one member ViewBinding requires.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton btnSubmit;
    public final AppCompatEditText etPassword;
    public final AppCompatEditText etRetypePassword;
    public final AppCompatImageView imgBack;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;

    /**
     * Every field is final and set only here, so a binding always refers to the views it was built
     * with; a newly inflated layout needs a new binding.
     */
    public ChangePasswordBinding(ConstraintLayout rootView, AppCompatButton btnSubmit, AppCompatEditText etPassword, AppCompatEditText etRetypePassword, AppCompatImageView imgBack, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, int tag) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etPassword = etPassword;
        this.etRetypePassword = etRetypePassword;
        this.imgBack = imgBack;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
