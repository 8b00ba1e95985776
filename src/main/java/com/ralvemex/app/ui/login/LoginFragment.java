/*
 * Builds the login screen from its layout and connects it to a LoginViewModel. onCreateView
 * inflates the layout and binds each required child into mBinding, throwing if one is missing.
 * onActivityCreated, which runs later in the fragment lifecycle, saves the device's Android ID to
 * the preference store. It then attaches six observers to the view model's LiveData fields and
 * sets click listeners on the bound views. The view model is created lazily, on the first
 * getViewModel call, and lives in this fragment's own ViewModelStore.
 */
package com.ralvemex.app.ui.login;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.base.FragmentClickListener;

import com.simiconnect.similauncher.R;

import databinding.LoginBinding;

import loginui.HiltFragment;
import loginui.LoginClickListener;
import loginui.LoginResultObserver;
import loginui.LoginStateObserver;
import loginui.LoginStaticClickListener;
import loginui.LoginSubmitClickListener;

import app.network.Resource;

import kotlin.jvm.internal.Reflection;

import app.popup.PreferenceStore;

public final class LoginFragment extends HiltFragment {
   public static final int NO_STATE;
   /**
    * Set only in onCreateView, so it is null until the view has been created.
    */
   public LoginBinding mBinding;
   public String deviceId;
   public PreferenceStore myPreference;
   public final kotlin.Lazy viewModel$delegate;

   static {
      NO_STATE = 0;
   }

   public LoginFragment() {
      LoginFragment$b ownerProducer = new LoginFragment$b(this);
      // The owner producer returns this fragment, and the null factory producer means the
      // fragment's default factory builds the view model. Nothing is created until the lazy is
      // first read.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginFragment$c(ownerProducer), null);
   }

   public final LoginViewModel getViewModel() {
      return (LoginViewModel) this.viewModel$delegate.getValue();
   }

   public final PreferenceStore getMyPreference() {
      return this.myPreference;
   }

   @Override
   public void onActivityCreated(Bundle bundle) {
      super.onActivityCreated(bundle);
      // "android_id" is Settings.Secure.ANDROID_ID; the value is kept in deviceId and also passed
      // to the preference store through setDeviceId.
      String androidId = Settings.Secure.getString(this.requireContext().getContentResolver(), "android_id");
      this.deviceId = androidId;
      PreferenceStore preference = this.getMyPreference();
      preference.setDeviceId(this.deviceId);
      // The observers are tied to the view lifecycle, so they are removed when the view is
      // destroyed. userState and userResult are the same LiveData object, so the first two
      // observers both receive every value posted to it.
      this.getViewModel().userState.observe(getViewLifecycleOwner(), new LoginStateObserver(this, 0));
      this.getViewModel().userResult.observe(getViewLifecycleOwner(), new LoginResultObserver(this, 1));
      this.getViewModel().userResponse.observe(getViewLifecycleOwner(), new LoginResultObserver(this, 0));
      this.getViewModel().loginResponse.observe(getViewLifecycleOwner(), new LoginResultObserver(this, 2));
      this.getViewModel().registerDeviceResponse.observe(getViewLifecycleOwner(), new LoginStateObserver(this, 2));
      this.getViewModel().checkDevice.observe(getViewLifecycleOwner(), new LoginStateObserver(this, 1));
      // Listeners go on views bound in onCreateView. LoginStaticClickListener.INSTANCE is one
      // shared instance and is not given this fragment.
      this.mBinding.tvCreateAccount.setOnClickListener(new LoginClickListener(this, 0));
      this.mBinding.imgBack.setOnClickListener(new FragmentClickListener(this, 10));
      this.mBinding.tvForgotPassword.setOnClickListener(new LoginClickListener(this, 1));
      this.mBinding.appCompatTextView2.setOnClickListener(LoginStaticClickListener.INSTANCE);
      this.mBinding.layoutSettings.setOnClickListener(new LoginClickListener(this, 2));
      this.mBinding.btnLogin.setOnClickListener(new LoginSubmitClickListener(this));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The root of login_fragment must be a ScrollView, since it is cast to one when the binding
      // is built.
      View view = getLayoutInflater().inflate(R.layout.login_fragment, container, false);
      // id is reassigned before each lookup, so a null result falls through with id naming that
      // view. For example, a missing et_password ends with the exception naming R.id.et_password.
      int id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (appCompatTextView2 != null) {
         id = R.id.btn_login;
         AppCompatButton btnLogin = (AppCompatButton) ViewBindings.findChildViewById(view, id);
         if (btnLogin != null) {
            id = R.id.et_email;
            AppCompatEditText etEmail = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (etEmail != null) {
               id = R.id.et_password;
               AppCompatEditText etPassword = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
               if (etPassword != null) {
                  id = R.id.img_apple;
                  AppCompatImageView imgApple = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                  if (imgApple != null) {
                     id = R.id.img_back;
                     AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                     if (imgBack != null) {
                        id = R.id.img_facebook;
                        AppCompatImageView imgFacebook = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (imgFacebook != null) {
                           id = R.id.img_google;
                           AppCompatImageView imgGoogle = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                           if (imgGoogle != null) {
                              id = R.id.layout_settings;
                              LinearLayout layoutSettings = (LinearLayout) ViewBindings.findChildViewById(view, id);
                              if (layoutSettings != null) {
                                 id = R.id.loading;
                                 ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                 if (loading != null) {
                                    id = R.id.textView2;
                                    AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                       id = R.id.textView3;
                                       AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                       if (textView3 != null) {
                                          id = R.id.textView4;
                                          AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                          if (textView4 != null) {
                                             id = R.id.textView5;
                                             AppCompatTextView textView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                             if (textView5 != null) {
                                                id = R.id.tv_create_account;
                                                AppCompatTextView tvCreateAccount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvCreateAccount != null) {
                                                   id = R.id.tv_forgot_password;
                                                   AppCompatTextView tvForgotPassword = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                   if (tvForgotPassword != null) {
                                                      // Reached only when all 16 children were found.
                                                      ScrollView root = (ScrollView) view;
                                                      this.mBinding = new LoginBinding(root, appCompatTextView2, btnLogin, etEmail, etPassword, imgApple, imgBack, imgFacebook, imgGoogle, layoutSettings, loading, textView2, textView3, textView4, textView5, tvCreateAccount, tvForgotPassword);
                                                      return root;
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

      // The first absent child aborts view creation with a NullPointerException that carries its
      // resource name.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   /**
    * Maps a Status ordinal to a case number: ordinal 2 goes to 1, 0 to 2 and 1 to 3. The array is
    * sized by the three status codes (LOADING is the last).
    */
   public static final class StateOrdinals {
      /**
       * Indexed by a Status ordinal; any slot not written below holds 0.
       */
      public static final int[] stateOrdinals;

      static {
         // Resource.Status.LOADING must be at least 3, or the write to index 2 throws
         // ArrayIndexOutOfBoundsException.
         int[] ordinals = new int[Resource.Status.LOADING];
         ordinals[2] = 1;
         ordinals[0] = 2;
         ordinals[1] = 3;
         stateOrdinals = ordinals;
      }
   }
}
