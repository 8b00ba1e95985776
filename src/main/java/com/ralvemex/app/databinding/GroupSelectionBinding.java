/*
 * Holds the views of an OTP entry screen and exposes three of them under a second name. Every
 * field is filled by the constructor, which does no lookup or null checks, so callers must pass
 * views they have already found.
 */
package com.ralvemex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.chaos.view.PinView;

/**
 * View binding of otp_fragment.xml, written by hand.
 */
public final class GroupSelectionBinding implements ViewBinding {
    /**
     * Private, and read only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton btnSubmit;
    public final PinView etOtp;
    public final AppCompatImageView imgBack;
    public final LinearLayout layoutSettings;
    public final ProgressBar loading;
    public final AppCompatTextView textView2;
    public final AppCompatTextView tvEnterOtp;
    public final AppCompatTextView tvResend;
    public final AppCompatTextView tvMessage;
    public final ProgressBar progressBar;
    public final PinView pinView;

    /**
     * Several parameters share a type, so swapped arguments still compile; the order must match
     * the views meant.
     */
    public GroupSelectionBinding(ConstraintLayout rootView, AppCompatButton btnSubmit, PinView etOtp, AppCompatImageView imgBack, LinearLayout layoutSettings, ProgressBar loading, AppCompatTextView textView2, AppCompatTextView tvEnterOtp, AppCompatTextView tvResend) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etOtp = etOtp;
        this.imgBack = imgBack;
        this.layoutSettings = layoutSettings;
        this.loading = loading;
        this.textView2 = textView2;
        this.tvEnterOtp = tvEnterOtp;
        this.tvResend = tvResend;
        // tvMessage, progressBar and pinView are aliases of tvEnterOtp, loading and etOtp: the
        // same view objects, so a change through one name shows through the other.
        this.tvMessage = tvEnterOtp;
        this.progressBar = loading;
        this.pinView = etOtp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
