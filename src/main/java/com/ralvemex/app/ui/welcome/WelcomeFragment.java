/*
 * Runs the welcome screen, with sign-in and sign-up buttons and a "not a member" line carrying a
 * span, and offers a browser-based logout. onCreateView inflates the layout and builds mBinding.
 * onViewCreated then does four things: it writes a one-time screen-saver default, creates the
 * Auth0 account, wires the listeners and the span, and observes three LoginViewModel streams.
 * logout reads that account, so it works only after onViewCreated has run.
 */
package com.ralvemex.app.ui.welcome;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import app.base.FragmentClickListener;
import app.database.EventHandler;
import app.databinding.WelcomeBinding;
import app.popup.NetworkChecker;
import app.popup.PreferenceStore;
import app.welcome.HiltBaseFragment;
import app.welcome.WebsiteLinkSpan;
import app.welcome.WelcomeResultObserver;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.provider.AuthenticationActivity;
import com.auth0.android.provider.BrowserPicker;
import com.auth0.android.provider.CallbackHelper;
import com.auth0.android.provider.CustomTabsOptions;
import com.auth0.android.provider.LogoutManager;
import com.auth0.android.provider.WebAuthProvider;
import com.ralvemex.app.ui.login.LoginViewModel;
import com.simiconnect.similauncher.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import okhttp3.HttpUrl;

public final class WelcomeFragment extends HiltBaseFragment {
   public static final int INITIAL_STATE = 0;
   /**
    * Resolved on first getValue through FragmentOwnerSupplier and ViewModelStoreSupplier, so
    * LoginViewModel lives in this fragment's own ViewModelStore; the null factory producer uses
    * the default factory.
    */
   public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreSupplier(new FragmentOwnerSupplier(this)), null);
   /**
    * Set by onCreateView; each use in onViewCreated re-reads it and throws if it is still null.
    */
   public WelcomeBinding mBinding;
   /**
    * Built in onViewCreated; calling logout before that throws
    * UninitializedPropertyAccessException.
    */
   public Auth0 account;
   /**
    * Must be assigned before onViewCreated, which reads it through getMyPreference.
    */
   public PreferenceStore myPreference;
   public NetworkChecker networkHelper;
   public String pendingQuery = "";
   public String pendingState;
   public String deviceId;

   public final LoginViewModel getViewModel() {
      return (LoginViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * Throws instead of returning null when the field was never assigned, so callers need no null
    * check.
    */
   public final PreferenceStore getMyPreference() {
      PreferenceStore preference = this.myPreference;
      if (preference != null) {
         return preference;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("myPreference");
         throw null;
      }
   }

   /**
    * Builds the logout URI by hand and passes it to AuthenticationActivity.a. Every outcome goes
    * to AuthCallback, so neither success nor failure reaches the fragment.
    */
   public final void logout() {
      Auth0 currentAccount = this.account;
      if (currentAccount == null) {
         Intrinsics.throwUninitializedPropertyAccessException("account");
         throw null;
      }
      WebAuthProvider provider = WebAuthProvider.a;
      List<String> browsers = BrowserPicker.r;
      // These options are checked against the package manager below and are then given to the
      // LogoutManager.
      BrowserPicker browserPicker = new BrowserPicker(null, null);
      CustomTabsOptions options = new CustomTabsOptions(false, 0, browserPicker, null);
      String scheme = this.getString(R.string.com_auth0_scheme);
      Intrinsics.checkNotNullExpressionValue(scheme, "getString(R.string.com_auth0_scheme)");
      Locale locale = Locale.ROOT;
      Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
      // Locale.ROOT keeps the lowercasing independent of the device language. A mixed-case scheme
      // such as "Demo" differs from "demo", so the warning is logged, yet "Demo" is still used
      // unchanged in the callback URI.
      String lowerCaseScheme = scheme.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(lowerCaseScheme, "(this as java.lang.String).toLowerCase(locale)");
      if (!Intrinsics.areEqual(scheme, lowerCaseScheme)) {
         Log.w(WebAuthProvider.b,
                 "Please provide the scheme in lowercase and make sure it's the same configured in the intent filter. Android expects the scheme to be lowercase.");
      }
      // requireContext throws IllegalStateException when the fragment is not attached.
      Context context = this.requireContext();
      Callback<Void, AuthenticationException> callback = new AuthCallback();
      WebAuthProvider providerInstance = WebAuthProvider.a;
      // The static WebAuthProvider.c is cleared before the browser check, so it stays null after a
      // failure and holds the new manager on success.
      WebAuthProvider.c = null;
      // A null from options.a is treated as no browser. The callback gets a0.browser_not_available
      // and AuthCallback drops it, so logout silently does nothing.
      if (options.a(context.getPackageManager()) == null) {
         callback.onFailure(new AuthenticationException("a0.browser_not_available", "No compatible Browser application is installed."));
      } else {
         // Combines the scheme as given, the application package name and currentAccount.b(); a
         // null result fails the checkNotNull below.
         String returnToUrl = CallbackHelper.getCallbackUri(scheme, context.getApplicationContext().getPackageName(), currentAccount.b());
         Intrinsics.checkNotNull(returnToUrl);
         LogoutManager manager = new LogoutManager(currentAccount, callback, returnToUrl, options, false);
         WebAuthProvider.c = manager;
         // auth0Client and client_id, taken from the manager's q field, are added to the manager's
         // map before the URI is built, so both become query parameters.
         Map<String, String> parameters = manager.s;
         parameters.put("auth0Client", manager.q.c.b);
         parameters.put("client_id", manager.q.a);
         // The domain URL must be non-null; v2 and then logout are appended as path segments after
         // any path it already has.
         HttpUrl domainUrl = manager.q.b;
         Intrinsics.checkNotNull(domainUrl);
         HttpUrl.Builder urlBuilder = domainUrl.newBuilder();
         urlBuilder.addPathSegment("v2");
         urlBuilder.addPathSegment("logout");
         // The OkHttp URL becomes an Android Uri so the parameters can be appended; they follow
         // the map's iteration order and appendQueryParameter percent-encodes them.
         Uri.Builder builder = Uri.parse(urlBuilder.build().toString()).buildUpon();
         for (Map.Entry<String, String> entry : manager.s.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
         }
         Uri uri = builder.build();
         // The full URI, client_id included, goes to the debug log under tag "i".
         Log.d("i", Intrinsics.stringPlus("Using the following Logout URI: ", uri));
         Intrinsics.checkNotNullExpressionValue(uri, "uri");
         AuthenticationActivity.a(context, uri, manager.t);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the
      // container.
      View view = inflater.inflate(R.layout.welcome_fragment, container, false);
      // id tracks the lookup in progress; if img_google were missing, id would hold
      // R.id.img_google when the chain falls through, and the exception names that resource.
      int id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.appCompatTextView2);
      if (appCompatTextView2 != null) {
         id = R.id.btn_sign_in;
         AppCompatButton btnSignIn = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.btn_sign_in);
         if (btnSignIn != null) {
            id = R.id.btn_sign_up;
            AppCompatButton btnSignUp = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.btn_sign_up);
            if (btnSignUp != null) {
               id = R.id.imageView;
               AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.imageView);
               if (imageView != null) {
                  id = R.id.img_apple;
                  AppCompatImageView imgApple = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.img_apple);
                  if (imgApple != null) {
                     id = R.id.img_facebook;
                     AppCompatImageView imgFacebook = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.img_facebook);
                     if (imgFacebook != null) {
                        id = R.id.img_google;
                        AppCompatImageView imgGoogle = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.img_google);
                        if (imgGoogle != null) {
                           id = R.id.layout_settings;
                           LinearLayoutCompat layoutSettings = (LinearLayoutCompat)ViewBindings.findChildViewById(view, R.id.layout_settings);
                           if (layoutSettings != null) {
                              id = R.id.loading;
                              ProgressBar loading = (ProgressBar)ViewBindings.findChildViewById(view, R.id.loading);
                              if (loading != null) {
                                 id = R.id.textView2;
                                 AppCompatTextView textView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.textView2);
                                 if (textView2 != null) {
                                    id = R.id.textView3;
                                    AppCompatTextView textView3 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.textView3);
                                    if (textView3 != null) {
                                       id = R.id.tv_not_a_member;
                                       AppCompatTextView tvNotAMember = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_not_a_member);
                                       if (tvNotAMember != null) {
                                          // The layout's root must be a ConstraintLayout, or this
                                          // cast throws ClassCastException.
                                          ConstraintLayout root = (ConstraintLayout)view;
                                          this.mBinding = new WelcomeBinding(root, appCompatTextView2, btnSignIn, btnSignUp, imageView, imgApple, imgFacebook, imgGoogle, layoutSettings, loading, textView2, textView3, tvNotAMember);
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

      // Reached only when a lookup returned null; getResourceName gives the full package:type/name
      // for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // First-run default: a missing status flag reads as false, so "30000" is stored and the flag
      // set to true only once. Later runs keep whatever time is stored. apply saves in the
      // background.
      PreferenceStore preference = this.getMyPreference();
      if (!preference.preferences.getBoolean(preference.screenSaverStatusKey, false)) {
         this.getMyPreference().setScreenSaverTime("30000");
         PreferenceStore statusPreference = this.getMyPreference();
         statusPreference.preferences.edit().putBoolean(statusPreference.screenSaverStatusKey, true).apply();
      }

      // A new Auth0 account replaces any earlier one each time the view is created.
      String clientId = this.getString(R.string.com_auth0_client_id);
      Intrinsics.checkNotNullExpressionValue(clientId, "getString(R.string.com_auth0_client_id)");
      String domain = this.getString(R.string.com_auth0_domain);
      Intrinsics.checkNotNullExpressionValue(domain, "getString(R.string.com_auth0_domain)");
      this.account = new Auth0(clientId, domain, null, 4);
      WelcomeBinding binding = this.mBinding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      } else {
         binding.btnSignIn.setOnClickListener(new FragmentClickListener(this, 16));
         binding = this.mBinding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         } else {
            binding.btnSignUp.setOnClickListener(new app.ui.adddevice.FragmentClickListener(this, 11));
            String notAMemberText = this.getString(R.string.not_a_member_yet);
            SpannableString spannable = new SpannableString(notAMemberText);
            // The span covers the last 15 characters, so a 40-character string gets indexes 25 to
            // 40. A string shorter than 15 gives a negative start, and setSpan throws
            // IndexOutOfBoundsException. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            spannable.setSpan(new WebsiteLinkSpan(this), spannable.length() - 15, spannable.length(), 33);
            binding = this.mBinding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            } else {
               binding.tvNotAMember.setText(spannable);
               binding = this.mBinding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               } else {
                  // Without LinkMovementMethod, taps on the text would not reach the span set
                  // above.
                  binding.tvNotAMember.setMovementMethod(LinkMovementMethod.getInstance());
                  binding = this.mBinding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                     throw null;
                  } else {
                     // Highlight color 0 is fully transparent, so the tapped span is not shaded.
                     binding.tvNotAMember.setHighlightColor(0);
                     // Observed with the view lifecycle owner, so old observers stop with their
                     // view and each new view registers fresh ones.
                     this.getViewModel().userResponse.observe(this.getViewLifecycleOwner(), new EventHandler(this, 16));
                     this.getViewModel().loginResponse.observe(this.getViewLifecycleOwner(), new WelcomeResultObserver(this, 1));
                     this.getViewModel().registerDeviceResponse.observe(this.getViewLifecycleOwner(), new WelcomeResultObserver(this, 0));
                  }
               }
            }
         }
      }
   }
}
