/*
 * Holds the root and twelve views that its caller has already found; it has no inflate method, and
 * the root is exposed only through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of welcome_fragment.xml, written by hand.
 */
public final class WelcomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView appCompatTextView2;
    public final AppCompatButton btnSignIn;
    public final AppCompatButton btnSignUp;
    public final AppCompatImageView imageView;
    public final AppCompatImageView imgApple;
    public final AppCompatImageView imgFacebook;
    public final AppCompatImageView imgGoogle;
    public final LinearLayoutCompat layoutSettings;
    public final ProgressBar loading;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;
    public final AppCompatTextView tvNotAMember;

    /**
     * Several arguments share a type and sit side by side, such as btnSignIn and btnSignUp or
     * imgApple, imgFacebook and imgGoogle, so passing them in the wrong order compiles and binds
     * each field to the wrong view.
     */
    public WelcomeBinding(ConstraintLayout rootView, AppCompatTextView appCompatTextView2, AppCompatButton btnSignIn, AppCompatButton btnSignUp, AppCompatImageView imageView, AppCompatImageView imgApple, AppCompatImageView imgFacebook, AppCompatImageView imgGoogle, LinearLayoutCompat layoutSettings, ProgressBar loading, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView tvNotAMember) {
        this.rootView = rootView;
        this.appCompatTextView2 = appCompatTextView2;
        this.btnSignIn = btnSignIn;
        this.btnSignUp = btnSignUp;
        this.imageView = imageView;
        this.imgApple = imgApple;
        this.imgFacebook = imgFacebook;
        this.imgGoogle = imgGoogle;
        this.layoutSettings = layoutSettings;
        this.loading = loading;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tvNotAMember = tvNotAMember;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
