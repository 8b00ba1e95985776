/*
 * Builds the change-password screen. onCreateView inflates the layout, looks up each required
 * child view by ID and packs them into a ChangePasswordBinding kept on the fragment. If any view
 * is absent it throws a NullPointerException that names the first missing one. Later in the
 * lifecycle, onActivityCreated fetches the fragment-scoped ChangePasswordViewModel and wires the
 * back image, so it depends on onCreateView having run first.
 */
package com.ralvemex.app.ui.change_password;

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
import androidx.viewbinding.ViewBindings;

import app.base.FragmentClickListener;

import com.simiconnect.similauncher.R;

import passwordbinding.ChangePasswordBinding;

import viewmodel.ChangePasswordViewModel;

public final class ChangePasswordFragment extends Fragment {

    /**
     * Assigned only at the end of onCreateView, after every child view was found; it is null
     * before that.
     */
    public ChangePasswordBinding binding;

    public ChangePasswordFragment() {}

    /**
     * The fragment lifecycle calls this after onCreateView, which is why binding.imgBack can be
     * used here; the back image gets a FragmentClickListener built from this fragment and the code
     * 6.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider is keyed to this fragment, so get creates the ChangePasswordViewModel on
        // first use and returns the same instance on later requests from this fragment.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModelProvider.get(ChangePasswordViewModel.class);
        ((AppCompatImageView) binding.imgBack).setOnClickListener(new FragmentClickListener(this, 6));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_password_fragment, container, false);
        // i always holds the ID being looked up, so a null result falls out of the nested ifs with
        // i naming that view; if et_password is absent, i is R.id.et_password at the throw.
        int i = R.id.btn_submit;
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, R.id.btn_submit);
        if (appCompatButton != null) {
            i = R.id.et_password;
            AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(view, R.id.et_password);
            if (appCompatEditText != null) {
                i = R.id.et_retype_password;
                AppCompatEditText appCompatEditText2 = ViewBindings.findChildViewById(view, R.id.et_retype_password);
                if (appCompatEditText2 != null) {
                    i = R.id.img_back;
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.img_back);
                    if (appCompatImageView != null) {
                        i = R.id.textView2;
                        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, R.id.textView2);
                        if (appCompatTextView != null) {
                            i = R.id.textView3;
                            AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, R.id.textView3);
                            if (appCompatTextView2 != null) {
                                i = R.id.textView4;
                                AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, R.id.textView4);
                                if (appCompatTextView3 != null) {
                                    // Reached only when all seven lookups succeeded; the inflated
                                    // root is cast to ConstraintLayout, which throws
                                    // ClassCastException if the layout root has another type.
                                    ChangePasswordBinding changePasswordBinding = new ChangePasswordBinding((ConstraintLayout) view, appCompatButton, appCompatEditText, appCompatEditText2, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, 1);
                                    this.binding = changePasswordBinding;
                                    View root = changePasswordBinding.getRoot();
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the error message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int defaultCode = 0;
}
