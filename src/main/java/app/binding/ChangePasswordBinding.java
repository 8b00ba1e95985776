/*
 * Holds views that its caller has already found, with no inflate method of its own; the root is
 * reachable only through getRoot. Besides the seven views passed in, five more fields are second
 * names for views already held.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of verify_phone_fragment.xml, written by hand.
 */
public final class ChangePasswordBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatButton btnGetOtp;
    public final AppCompatEditText etPhone;
    public final AppCompatImageView imgBack;
    public final ProgressBar loading;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final AppCompatImageView backButton;
    public final AppCompatButton actionButton;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText phoneNumberInput;
    public final ProgressBar progressBar;

    /**
     * Arguments of the same type sit side by side, such as textView2, textView3 and textView4, so
     * swapping two still compiles and binds the wrong views.
     */
    public ChangePasswordBinding(ConstraintLayout rootView, AppCompatButton btnGetOtp, AppCompatEditText etPhone, AppCompatImageView imgBack, ProgressBar loading, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, int tag) {
        this.rootView = rootView;
        this.btnGetOtp = btnGetOtp;
        this.etPhone = etPhone;
        this.imgBack = imgBack;
        this.loading = loading;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        // backButton is imgBack, actionButton is btnGetOtp, phoneInput and phoneNumberInput are
        // both etPhone, and progressBar is loading, so a change made through one name shows under
        // the other.
        this.backButton = imgBack;
        this.actionButton = btnGetOtp;
        this.phoneInput = etPhone;
        this.phoneNumberInput = etPhone;
        this.progressBar = loading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
