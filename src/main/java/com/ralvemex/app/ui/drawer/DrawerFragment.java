/*
 * Builds the side drawer. onCreateView inflates the drawer layout and refuses to continue unless
 * every child view it looks up is present. onViewCreated attaches click listeners to five menu
 * rows, observes the login view model's app-settings response, and fills in the profile picture
 * and name from a JSON profile kept in preferences. The two view models are lazy and scoped to
 * this fragment's own store, so they are created on first access and live as long as the fragment.
 * myPreference and the binding must both be set before onViewCreated reads them.
 */
package com.ralvemex.app.ui.drawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import com.auth0.android.Auth0;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.images.ImagesViewModel;
import com.ralvemex.app.ui.login.LoginViewModel;
import databinding.DrawerBinding;
import drawer.DrawerActionClickListener;
import drawer.DrawerNavClickListener;
import drawer.InjectableFragment;
import app.database.ResultDispatcher;
import model.ProfileItem;
import app.popup.PreferenceStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DrawerFragment extends InjectableFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned only in onCreateView. onViewCreated re-reads it before each use and throws an
     * uninitialized-property error if it is still null.
     */
    public DrawerBinding mBinding;
    /**
     * Read in onViewCreated to get the stored profile. If it has not been assigned by then,
     * UninitializedPropertyAccessException names it.
     */
    public PreferenceStore myPreference;
    /**
     * Not created until the first getValue in onViewCreated. Its store belongs to this fragment
     * rather than the activity, so the instance lives and is cleared together with this fragment.
     */
    public final Lazy<LoginViewModel> loginViewModel;
    /**
     * Built the same way as loginViewModel and held in the same fragment-owned store.
     */
    public final Lazy<ImagesViewModel> imagesViewModel;

    /** Hands out the fragment as the owner of the login view model store. */
    public static final class LoginFragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
        /**
         * Returned unchanged by invoke, so this fragment is the owner whose store is used.
         */
        public final Fragment fragment;

        public LoginFragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /** Reads the login view model store from the owner handed out by the wrapped producer. */
    public static final class LoginStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        /**
         * Whatever this returns is cast to ViewModelStoreOwner in invoke, so it must supply one.
         */
        public final Function0 ownerProducer;

        public LoginStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            // A null store throws here instead of reaching the view model lazy.
            Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /** Hands out the fragment as the owner of the images view model store. */
    public static final class ImagesFragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        public ImagesFragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /** Reads the images view model store from the owner handed out by the wrapped producer. */
    public static final class ImagesStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        /**
         * Expected to return a ViewModelStoreOwner, which ImagesFragmentProducer supplies as this
         * fragment.
         */
        public final Function0 ownerProducer;

        public ImagesStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            // A null store throws here, the same as in LoginStoreProducer.
            Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false. The returned root is attached by the framework, not by the
        // inflater.
        View view = inflater.inflate(R.layout.drawer_fragment, container, false);
        // Unlike the COVID screen, every view looked up here is required. i is set to each view's
        // ID just before its lookup, so the first missing one is the one named. For example, if
        // tv_terms is absent, the earlier views were found but the exception names tv_terms, and
        // the views after it are never looked up.
        int i = R.id.appCompatTextView7;
        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView7);
        if (appCompatTextView7 != null) {
            i = R.id.img_profile;
            AppCompatImageView imgProfile = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_profile);
            if (imgProfile != null) {
                i = R.id.layout_change_group;
                LinearLayoutCompat layoutChangeGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_change_group);
                if (layoutChangeGroup != null) {
                    i = R.id.layout_logout;
                    LinearLayoutCompat layoutLogout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_logout);
                    if (layoutLogout != null) {
                        i = R.id.layout_manage_profile;
                        LinearLayoutCompat layoutManageProfile = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_manage_profile);
                        if (layoutManageProfile != null) {
                            i = R.id.layout_setting;
                            LinearLayoutCompat layoutSetting = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_setting);
                            if (layoutSetting != null) {
                                i = R.id.layout_storage;
                                LinearLayoutCompat layoutStorage = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_storage);
                                if (layoutStorage != null) {
                                    i = R.id.linearLayout;
                                    LinearLayoutCompat linearLayout3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.linearLayout);
                                    if (linearLayout3 != null) {
                                        i = R.id.tv_about;
                                        AppCompatTextView tvAbout = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_about);
                                        if (tvAbout != null) {
                                            i = R.id.tv_app_version;
                                            AppCompatTextView tvAppVersion = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_app_version);
                                            if (tvAppVersion != null) {
                                                i = R.id.tv_group_name;
                                                AppCompatTextView tvGroupName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_group_name);
                                                if (tvGroupName != null) {
                                                    i = R.id.tv_profile_name;
                                                    AppCompatTextView tvProfileName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_profile_name);
                                                    if (tvProfileName != null) {
                                                        i = R.id.tv_terms;
                                                        AppCompatTextView tvTerms = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_terms);
                                                        if (tvTerms != null) {
                                                            i = R.id.view;
                                                            View view2 = ViewBindings.findChildViewById(view, R.id.view);
                                                            if (view2 != null) {
                                                                i = R.id.view2;
                                                                View secondView = ViewBindings.findChildViewById(view, R.id.view2);
                                                                if (secondView != null) {
                                                                    i = R.id.view3;
                                                                    View thirdView = ViewBindings.findChildViewById(view, R.id.view3);
                                                                    if (thirdView != null) {
                                                                        i = R.id.view4;
                                                                        View fourthView = ViewBindings.findChildViewById(view, R.id.view4);
                                                                        if (fourthView != null) {
                                                                            // The root element of the drawer layout must be a
                                                                            // ConstraintLayout, or this cast throws
                                                                            // ClassCastException.
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                            // The binding exists only when all seventeen child
                                                                            // views were found. There is no partial binding,
                                                                            // because any miss ends in the throw below.
                                                                            this.mBinding = new DrawerBinding(constraintLayout, appCompatTextView7, imgProfile, layoutChangeGroup, layoutLogout, layoutManageProfile, layoutSetting, layoutStorage, linearLayout3, tvAbout, tvAppVersion, tvGroupName, tvProfileName, tvTerms, view2, secondView, thirdView, fourthView);
                                                                            return constraintLayout;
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
        // Reached only after a required lookup returned null. getResourceName turns the numeric ID
        // into its package:type/name form.
        String missingIdName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getString reads the client ID and the domain from string resources. Each result is
        // checked for null before being passed to the Auth0 constructor.
        String string = getString(R.string.com_auth0_client_id);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.com_auth0_client_id)");
        String string2 = getString(R.string.com_auth0_domain);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.com_auth0_domain)");
        new Auth0(string, string2);
        // Before each listener is attached, mBinding is read again and checked. A call that
        // arrives before onCreateView fails at the first of these checks.
        DrawerBinding drawerBinding = this.mBinding;
        if (drawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Two listener classes share the rows. Each gets this fragment and an index, so the index
        // is only meaningful together with its class: 0 and 1 are used under both classes.
        drawerBinding.layoutChangeGroup.setOnClickListener(new DrawerActionClickListener(this, 0));
        drawerBinding = this.mBinding;
        if (drawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        drawerBinding.layoutManageProfile.setOnClickListener(new DrawerNavClickListener(this, 0));
        drawerBinding = this.mBinding;
        if (drawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        drawerBinding.layoutStorage.setOnClickListener(new DrawerActionClickListener(this, 1));
        drawerBinding = this.mBinding;
        if (drawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        drawerBinding.layoutSetting.setOnClickListener(new DrawerNavClickListener(this, 1));
        drawerBinding = this.mBinding;
        if (drawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // The appSettingResponse observer added next uses the view lifecycle owner. It is removed
        // when this view is destroyed and added again each time onViewCreated runs.
        drawerBinding.layoutLogout.setOnClickListener(new DrawerActionClickListener(this, 2));
        ((LoginViewModel) this.loginViewModel.getValue()).appSettingResponse.observe(getViewLifecycleOwner(), new ResultDispatcher(this, 15));
        PreferenceStore preferenceStore = this.myPreference;
        if (preferenceStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPreference");
        }
        // Reads the saved profile JSON under profileDetailsKey with a null default, so having no
        // saved profile gives null rather than an empty string.
        String profileDetails = preferenceStore.preferences.getString(preferenceStore.profileDetailsKey, null);
        // Gson maps the stored JSON onto ProfileItem. JSON that cannot be parsed throws
        // JsonSyntaxException, which stops the rest of this method, so the image and the name are
        // not set.
        ProfileItem profileItem = profileDetails != null ? new Gson().fromJson(profileDetails, ProfileItem.class) : null;
        // When there is no profile, Glide receives a null model. Because no fallback or error
        // drawable is set, the placeholder is what appears. A loaded URL is cropped to a circle.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(requireContext()).load(profileItem != null ? profileItem.getImageUrl() : null).apply(RequestOptions.circleCropTransform());
        requestBuilder = (RequestBuilder) requestBuilder.placeholder(R.drawable.profile_placeholder_img);
        drawerBinding = this.mBinding;
        if (drawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // into starts the load. The image view shows the placeholder first and then the result.
        requestBuilder.into(drawerBinding.imgProfile);
        drawerBinding = this.mBinding;
        if (drawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // With no profile the text is set to null, and a TextView shows null as empty text.
        drawerBinding.tvProfileName.setText(profileItem != null ? profileItem.getName() : null);
    }

    /**
     * Each lazy gets its own pair of producers, but both pairs resolve to this fragment's store.
     * Neither view model exists until its first getValue, and a null factory producer means the
     * fragment's default factory builds it.
     */
    public DrawerFragment() {
        LoginFragmentProducer loginFragmentProducer = new LoginFragmentProducer(this);
        this.loginViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginStoreProducer(loginFragmentProducer), null);
        ImagesFragmentProducer imagesFragmentProducer = new ImagesFragmentProducer(this);
        this.imagesViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ImagesViewModel.class), new ImagesStoreProducer(imagesFragmentProducer), null);
    }
}
