/*
 * A sign-up screen fragment that inflates its layout by hand into a SignUpFragmentBinding, then
 * wires view-model streams, the device id and click handlers once the activity is created.
 * onCreateView sets binding, and onActivityCreated throws if it is still null, so the former must
 * run first. The SignUpViewModel lives in this fragment's own ViewModelStore and is built on the
 * first getValue call, which happens in onActivityCreated. Five LiveData streams are observed
 * against the view lifecycle, so their observers detach when the view is destroyed and are added
 * again on the next onActivityCreated. StateIndexMap turns Resource.Status ordinals into small
 * branch numbers.
 */
package com.ralvemex.app.ui.sign_up;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.simiconnect.similauncher.R;

import binding.SignUpFragmentBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.network.Resource;

import app.ui.signup.SignUpErrorObserver;
import app.ui.signup.SignUpFragmentBase;
import app.ui.signup.SignUpNavigationClickListener;
import app.ui.signup.SignUpStateObserver;
import app.ui.signup.SignUpSubmitClickListener;

import app.popup.PreferenceStore;

public final class SignUpFragment extends SignUpFragmentBase {

    /**
     * Stays null until onCreateView assigns it; each later use checks it and throws
     * UninitializedPropertyAccessException reporting the name mBinding.
     */
    public SignUpFragmentBinding binding;
    public static final int INITIAL_STATE = 0;
    /**
     * Must be assigned before onActivityCreated runs; if it is still null there, the method throws
     * UninitializedPropertyAccessException reporting the name myPreference, before the device id
     * is checked or stored.
     */
    public PreferenceStore preference;
    /**
     * The provider chain returns this fragment's own ViewModelStore, so the view model outlives
     * the fragment's view but not the fragment. Passing null as the factory producer keeps the
     * default factory. Nothing is built until getValue is first called.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SignUpViewModel.class), new ViewModelStoreProvider(new OwnerFragmentProvider(this)), null);

    public final SignUpViewModel getViewModel() {
        // The Lazy caches its value, so every call after the first returns the same instance; the
        // cast holds because the lazy was created for SignUpViewModel.
        return (SignUpViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // The base call runs first. The view already exists at this point, so the
        // getViewLifecycleOwner() calls below do not throw.
        super.onActivityCreated(bundle);
        ((SignUpViewModel) this.viewModelLazy.getValue()).errorState.observe(getViewLifecycleOwner(), new SignUpStateObserver(this, 2));


        // The observer classes are reused across streams and told apart only by the integer passed
        // with the fragment: SignUpErrorObserver gets 1 and 0, and SignUpStateObserver gets 2, 1
        // and 0.
        getViewModel().signUpResult.observe(getViewLifecycleOwner(), new SignUpErrorObserver(this, 1));


        getViewModel().signInResult.observe(getViewLifecycleOwner(), new SignUpStateObserver(this, 1));


        getViewModel().socialResult.observe(getViewLifecycleOwner(), new SignUpErrorObserver(this, 0));

        getViewModel().navigation.observe(getViewLifecycleOwner(), new SignUpStateObserver(this, 0));
        // Reads the ANDROID_ID secure setting through the content resolver. requireContext()
        // throws IllegalStateException if the fragment is not attached.
        String string = Settings.Secure.getString(requireContext().getContentResolver(), "android_id");
        PreferenceStore preferenceStore = this.preference;
        if (preferenceStore == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached; it only ends the branch for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("myPreference");
            throw null;
        }
        // A null device id fails here with an exception naming deviceId, so setDeviceId never
        // receives null. This check runs after the preference check, so a missing store is
        // reported first.
        Intrinsics.checkNotNullExpressionValue(string, "deviceId");
        preferenceStore.setDeviceId(string);

        // The field is read again before each of the four listener assignments, and each read has
        // its own null check with the same failure.
        SignUpFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            // imgBack and btnSignUp share SignUpSubmitClickListener, told apart by 0 and 1;
            // layoutSettings and btnSignIn share SignUpNavigationClickListener in the same way.
            binding.imgBack.setOnClickListener(new SignUpSubmitClickListener(this, 0));

            SignUpFragmentBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else {
                binding2.layoutSettings.setOnClickListener(new SignUpNavigationClickListener(this, 0));

                SignUpFragmentBinding mBinding3 = this.binding;
                if (mBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else {
                    mBinding3.btnSignUp.setOnClickListener(new SignUpSubmitClickListener(this, 1));

                    SignUpFragmentBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    } else {
                        binding4.btnSignIn.setOnClickListener(new SignUpNavigationClickListener(this, 1));
                        return;
                    }
                }
            }
        }
    }


    /**
     * Looks up each child by id, builds the binding from the results and returns the ScrollView
     * root. The first required view found missing ends the method with a NullPointerException that
     * names that view's resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Holds the id of the lookup in progress, so the exception at the end names the view that
        // failed.
        int i;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater parameter is only null-checked; inflation goes through the fragment's
        // getLayoutInflater(). attachToRoot is false because the fragment manager adds the
        // returned view to container itself.
        View inflate = getLayoutInflater().inflate(R.layout.sign_up_fragment, container, false);
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(inflate, R.id.appCompatTextView);
        if (appCompatTextView != null) {
            // i is set before each checked lookup, so when a check fails, i still names that
            // lookup's id.
            i = R.id.appCompatTextView2;
            AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(inflate, R.id.appCompatTextView2);
            if (appCompatTextView2 != null) {
                // This view is not null-checked and i is not updated for it, so if it is missing
                // it goes into the binding as null instead of throwing. guideline2 and textView
                // are handled the same way.
                AppCompatTextView textView = ViewBindings.findChildViewById(inflate, R.id.appCompatTextView4);
                i = R.id.btn_sign_in;
                AppCompatButton appCompatButton = ViewBindings.findChildViewById(inflate, R.id.btn_sign_in);
                if (appCompatButton != null) {
                    i = R.id.btn_sign_up;
                    AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(inflate, R.id.btn_sign_up);
                    if (appCompatButton2 != null) {
                        i = R.id.et_email;
                        AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(inflate, R.id.et_email);
                        if (appCompatEditText != null) {
                            i = R.id.et_name;
                            AppCompatEditText appCompatEditText2 = ViewBindings.findChildViewById(inflate, R.id.et_name);
                            if (appCompatEditText2 != null) {
                                i = R.id.et_password;
                                AppCompatEditText appCompatEditText3 = ViewBindings.findChildViewById(inflate, R.id.et_password);
                                if (appCompatEditText3 != null) {
                                    i = R.id.et_retype_password;
                                    AppCompatEditText appCompatEditText4 = ViewBindings.findChildViewById(inflate, R.id.et_retype_password);
                                    if (appCompatEditText4 != null) {
                                        Guideline guideline = ViewBindings.findChildViewById(inflate, R.id.guideline2);
                                        i = R.id.img_apple;
                                        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, R.id.img_apple);
                                        if (appCompatImageView != null) {
                                            i = R.id.img_back;
                                            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(inflate, R.id.img_back);
                                            if (appCompatImageView2 != null) {
                                                i = R.id.img_facebook;
                                                AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(inflate, R.id.img_facebook);
                                                if (appCompatImageView3 != null) {
                                                    i = R.id.img_google;
                                                    AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(inflate, R.id.img_google);
                                                    if (appCompatImageView4 != null) {
                                                        i = R.id.layout_settings;
                                                        LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.layout_settings);
                                                        if (linearLayout != null) {
                                                            i = R.id.loading;
                                                            ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.loading);
                                                            if (progressBar != null) {
                                                                TextView findViewById = ViewBindings.findChildViewById(inflate, R.id.textView);
                                                                i = R.id.textView1;
                                                                AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(inflate, R.id.textView1);
                                                                if (appCompatTextView3 != null) {
                                                                    i = R.id.textView3;
                                                                    AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(inflate, R.id.textView3);
                                                                    if (appCompatTextView4 != null) {
                                                                        i = R.id.textView4;
                                                                        AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(inflate, R.id.textView4);
                                                                        if (appCompatTextView5 != null) {
                                                                            i = R.id.textView5;
                                                                            AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(inflate, R.id.textView5);
                                                                            if (appCompatTextView6 != null) {
                                                                                // The root must be a ScrollView; any other root type
                                                                                // throws ClassCastException here instead of the
                                                                                // missing-view exception.
                                                                                ScrollView scrollView = (ScrollView) inflate;
                                                                                // Arguments follow the binding constructor's
                                                                                // parameter order, root first. The three unchecked
                                                                                // views may be null here.
                                                                                this.binding = new SignUpFragmentBinding(scrollView, appCompatTextView, appCompatTextView2, textView, appCompatButton, appCompatButton2, appCompatEditText, appCompatEditText2, appCompatEditText3, appCompatEditText4, guideline, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, linearLayout, progressBar, findViewById, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6);
                                                                                return scrollView;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The first lookup sets no id in advance, so the id is assigned here before control
            // falls through to the throw.
            i = R.id.appCompatTextView;
        }
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, if btn_sign_in is absent, i equals R.id.btn_sign_in and that name appears in
        // the text.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Maps Status ordinals to branch indices.
    public static final class StateIndexMap {

        /**
         * Indexed by ordinal, so a status whose ordinal is at or past the array length would throw
         * ArrayIndexOutOfBoundsException on lookup.
         */
        public static final int[] indexMap;

        static {
            // Sized by Resource.Status.LOADING, 3, the number of statuses, so that every ordinal is a
            // valid index. Ordinals not set below map to 0.
            int[] int1 = new int[Resource.Status.LOADING];
            // Ordinal 2 maps to 1, ordinal 0 to 2 and ordinal 1 to 3, so each filled slot holds a
            // distinct nonzero value. For example, a status with ordinal 0 yields branch 2.
            int1[2] = 1;
            int1[0] = 2;
            int1[1] = 3;
            indexMap = int1;
        }
    }
}
