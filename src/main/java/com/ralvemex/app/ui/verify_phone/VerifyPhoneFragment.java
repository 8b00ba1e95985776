/*
 * Runs the phone-verification screen. onCreateView inflates the layout and gathers its views into
 * a ChangePasswordBinding. onActivityCreated, which the lifecycle runs after it, observes the view
 * model's message and OTP-result streams and attaches click listeners to two bound views. The view
 * model comes from a lazy tied to this fragment's own ViewModelStore.
 */
package com.ralvemex.app.ui.verify_phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import app.base.FragmentClickListener;
import app.binding.ChangePasswordBinding;
import app.database.EventHandler;
import app.database.ResultDispatcher;
import app.verifyphone.BaseFragment;

import com.simiconnect.similauncher.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VerifyPhoneFragment extends BaseFragment {
   public static final int INITIAL_STATE = 0;
   /**
    * Created on first getValue. FragmentOwnerSupplier yields this fragment and
    * ViewModelStoreSupplier takes its store. The null factory producer leaves creation to the
    * fragment's default factory.
    */
   public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VerifyPhoneViewModel.class), new ViewModelStoreSupplier(new FragmentOwnerSupplier(this)), null);
   public ChangePasswordBinding binding;

   /**
    * The first call resolves the fragment's ViewModelStore, so it needs the fragment to be
    * attached.
    */
   public final VerifyPhoneViewModel getViewModel() {
      return (VerifyPhoneViewModel)this.viewModelDelegate.getValue();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Observers are bound to the view lifecycle, so they are removed when the view is destroyed
      // and a recreated view registers fresh ones without duplicates.
      this.getViewModel().messageLiveData.observe(this.getViewLifecycleOwner(), new EventHandler(this, 14));
      this.getViewModel().otpResult.observe(this.getViewLifecycleOwner(), new ResultDispatcher(this, 20));
      // Only onCreateView sets binding. If it is still null, the Intrinsics call throws and the
      // throw null after it is never reached.
      ChangePasswordBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      } else {
         ((AppCompatImageView)binding.backButton).setOnClickListener(new FragmentClickListener(this, 15));
         ChangePasswordBinding currentBinding = this.binding;
         if (currentBinding != null) {
            ((AppCompatButton)currentBinding.actionButton).setOnClickListener(new app.ui.adddevice.FragmentClickListener(this, 10));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.verify_phone_fragment, container, false);
      // id always holds the view being looked up, so the exception below names the first missing
      // one; a layout without et_phone fails with the resource name of R.id.et_phone.
      int id = R.id.btn_get_otp;
      AppCompatButton btnGetOtp = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.btn_get_otp);
      if (btnGetOtp != null) {
         id = R.id.et_phone;
         AppCompatEditText etPhone = (AppCompatEditText)ViewBindings.findChildViewById(view, R.id.et_phone);
         if (etPhone != null) {
            id = R.id.img_back;
            AppCompatImageView imgBack = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.img_back);
            if (imgBack != null) {
               id = R.id.loading;
               ProgressBar loading = (ProgressBar)ViewBindings.findChildViewById(view, R.id.loading);
               if (loading != null) {
                  id = R.id.textView2;
                  AppCompatTextView textView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.textView2);
                  if (textView2 != null) {
                     id = R.id.textView3;
                     AppCompatTextView textView3 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.textView3);
                     if (textView3 != null) {
                        id = R.id.textView4;
                        AppCompatTextView textView4 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.textView4);
                        if (textView4 != null) {
                           // The layout's root must be a ConstraintLayout, or this cast throws
                           // ClassCastException.
                           this.binding = new ChangePasswordBinding((ConstraintLayout)view, btnGetOtp, etPhone, imgBack, loading, textView2, textView3, textView4, 3);
                           return this.binding.getRoot();
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the stored id into its
      // package:type/name form.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
