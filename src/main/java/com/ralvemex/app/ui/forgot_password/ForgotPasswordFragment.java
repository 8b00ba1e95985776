/*
 * Shows a forgot-password screen. onCreateView inflates the layout, checks that five required
 * child views exist and bundles them into mBinding. onActivityCreated then uses mBinding to wire
 * the back image to a FragmentClickListener and the submit button to a shared listener from
 * NoOpClickListener. Because onActivityCreated reads mBinding, it depends on onCreateView having
 * run first, and the fragment lifecycle guarantees that order.
 */
package com.ralvemex.app.ui.forgot_password;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base.FragmentClickListener;

import com.simiconnect.similauncher.R;

import forgotpassword.ForgotPasswordViewModel;

import app.profile.NoOpClickListener;

import viewbinding.ForgotPasswordBinding;

public final class ForgotPasswordFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until onCreateView succeeds, and onActivityCreated dereferences it, so it must only be
     * read after view creation.
     */
    public ForgotPasswordBinding mBinding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final ForgotPasswordViewModel viewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);

        ((AppCompatImageView) mBinding.imgBack).setOnClickListener(new FragmentClickListener(this, 8));

        ((AppCompatButton) mBinding.btnSubmit).setOnClickListener(NoOpClickListener.noOpForgotPassword);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View result = inflater.inflate(R.layout.forgot_password_fragment, container, false);
        // id always holds the view currently being looked up, so a failed lookup leaves it naming
        // the missing resource for the exception below. Each nested check moves it on only after
        // the previous view was found.
        int id = R.id.btn_submit;
        final AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(result, id);
        if (btnSubmit != null) {
            id = R.id.et_email;
            final AppCompatEditText etEmail = (AppCompatEditText) ViewBindings.findChildViewById(result, id);
            if (etEmail != null) {
                id = R.id.img_back;
                final AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(result, id);
                if (imgBack != null) {
                    id = R.id.textView2;
                    final AppCompatTextView binding = (AppCompatTextView) ViewBindings.findChildViewById(result, id);
                    if (binding != null) {
                        id = R.id.textView4;
                        final AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(result, id);
                        if (textView4 != null) {
                            // Reached only when all five views exist, and the cast requires the
                            // layout's root to be a ConstraintLayout.
                            mBinding = new ForgotPasswordBinding((ConstraintLayout) result, btnSubmit, etEmail, imgBack, binding, textView4);
                            return result;
                        }
                    }
                }
            }
        }
        // Reached on the first missing view. For example, if et_email is absent, id still holds
        // R.id.et_email and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(result.getResources().getResourceName(id)));
    }
}
