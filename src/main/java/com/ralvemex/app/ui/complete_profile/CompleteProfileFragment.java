/*
 * Drives the profile-completion screen: it inflates and binds sixteen child views, observes two
 * view models and routes clicks to shared listener classes, each built with this fragment and an
 * integer code. CompleteProfileViewModel and LoginViewModel are created lazily through producer
 * objects that return this fragment's own ViewModelStore, so both live as long as the fragment,
 * not its activity. A picked image comes back through onActivityResult, which resolves it to a
 * File kept in imageFile and shows it in imgUserProfile as a circle crop. onViewCreated also reads
 * ANDROID_ID into deviceId, so binding and deviceId are only set once the view exists.
 */
package com.ralvemex.app.ui.complete_profile;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.login.LoginViewModel;

import app.database.EventHandler;
import app.database.ResultDispatcher;

import com.bumptech.glide.request.RequestOptions;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.network.Resource;

import app.profile.BirthDateClickListener;
import app.profile.HiltFragmentBase;
import app.profile.NoOpClickListener;
import app.profile.PickImageClickListener;
import app.profile.ProfileClickListener;

import profilebinding.CompleteProfileBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class CompleteProfileFragment extends HiltFragmentBase {

    /**
     * Set at the end of onCreateView and read by onViewCreated and onActivityResult; null before
     * the view is created.
     */
    public CompleteProfileBinding binding;
    /**
     * Filled from Settings.Secure ANDROID_ID in onViewCreated; null until then.
     */
    public String deviceId;
    /**
     * Last picked image as a File, built from the provider's _data column or, failing that, the
     * URI path.
     */
    public File imageFile;
    /**
     * Starts as an empty string; onActivityResult builds its toast text in a local variable of the
     * same name.
     */
    public String message;
    /**
     * onActivityResult treats a result as a picked image only when its request code equals this
     * value, 1.
     */
    public final int pickImageRequestCode;
    /**
     * Lazy handle: getValue builds CompleteProfileViewModel on its first call, in this fragment's
     * ViewModelStore, and returns that instance afterwards.
     */
    public final Lazy profileViewModel;
    /**
     * Lazy handle for LoginViewModel, resolved the same way, in the same fragment-scoped store.
     */
    public final Lazy loginViewModel;

    /**
     * Nothing is resolved here. The lazies only create their view models when getValue is first
     * called, in onViewCreated or loginViewModelOf. The null factory argument leaves
     * createViewModelLazy to use the fragment's default view model factory.
     */
    public CompleteProfileFragment() {
        pickImageRequestCode = 1;
        ProfileOwnerProducer ownerProducer = new ProfileOwnerProducer(this);
        ProfileViewModelStoreProducer storeProducer = new ProfileViewModelStoreProducer(ownerProducer);
        profileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CompleteProfileViewModel.class), storeProducer, null);
        LoginOwnerProducer loginOwnerProducer = new LoginOwnerProducer(this);
        LoginViewModelStoreProducer loginStoreProducer = new LoginViewModelStoreProducer(loginOwnerProducer);
        loginViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), loginStoreProducer, null);
        message = "";
    }

    /**
     * Resolves the lazy, so the first call creates LoginViewModel in the fragment's own store and
     * later calls return the same instance.
     */
    public static final LoginViewModel loginViewModelOf(CompleteProfileFragment fragment) {
        return (LoginViewModel) fragment.loginViewModel.getValue();
    }

    /**
     * Handles the image picker result. It reads the picked URI, resolves a file path, decodes the
     * content into a Bitmap and loads it into imgUserProfile; each other outcome ends in a long
     * toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Context context;
        String message;
        // -1 is Activity.RESULT_OK. A cancelled pick, or a result for any other request code, goes
        // to the else branch and shows the not-picked message.
        if (resultCode == -1 && requestCode == pickImageRequestCode) {
            try {
                Uri selectedImage;
                if (data == null) selectedImage = null; else selectedImage = data.getData();
                String path;
                if (selectedImage == null) path = null; else {
                    // Queries the provider for the URI with a null projection, so all columns come
                    // back; a null cursor makes the code use the raw URI path instead.
                    Cursor cursor = requireContext().getContentResolver().query(selectedImage, null, null, null, null);
                    if (cursor == null) path = selectedImage.getPath(); else {
                        try {
                            int columnIndex = cursor.getColumnIndex("_data");
                            // Reads _data from the first row only when a row exists and the column
                            // is present. For example, a provider without a _data column gives
                            // columnIndex -1, so path is null here and becomes the URI's getPath
                            // result below.
                            path = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                        } finally {
                            // Closing in finally releases the cursor even if moveToFirst or
                            // getString throws.
                            cursor.close();
                        }
                        if (path == null) path = selectedImage.getPath();
                    }
                }
                imageFile = new File(path);
                Bitmap bitmapImage;
                if (selectedImage == null) bitmapImage = null; else {
                    // The preview is decoded from the content stream, not from path.
                    // Try-with-resources closes the stream, and decodeStream returns null when the
                    // data cannot be decoded.
                    try (InputStream inputStream = requireContext().getContentResolver().openInputStream(selectedImage)) {
                        bitmapImage = BitmapFactory.decodeStream(inputStream);
                    }
                }
                // Glide circle-crops the decoded Bitmap before drawing it into the profile image
                // view; requireContext means this needs the fragment to be attached.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(requireContext()).asBitmap()
                        .load(bitmapImage)
                        .apply(RequestOptions.circleCropTransform());
                requestBuilder.into(binding.imgUserProfile);
                // Returning here skips the toast at the end, which runs only on an IOException or
                // when no image was picked.
                return;
            } catch (IOException e) {
                // Catches IOException from opening or reading the stream, including
                // FileNotFoundException from openInputStream, and turns it into a generic toast.
                e.printStackTrace();
                context = requireContext();
                message = "Something went wrong";
            }
        } else {
            context = requireContext();
            message = "You haven't picked Image";
        }
        // Shared exit for both failure branches, each of which sets context and message just
        // above.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.complete_profile_fragment, container, false);
        // As each lookup runs, i follows the current ID; a missing btn_upload_image, say, leaves i
        // as R.id.btn_upload_image when the exception is built.
        int i = R.id.appCompatTextView;
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, R.id.appCompatTextView);
        if (appCompatTextView != null) {
            i = R.id.btn_skip;
            AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, R.id.btn_skip);
            if (appCompatButton != null) {
                i = R.id.btn_submit;
                AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(view, R.id.btn_submit);
                if (appCompatButton2 != null) {
                    i = R.id.btn_upload_image;
                    AppCompatButton appCompatButton3 = ViewBindings.findChildViewById(view, R.id.btn_upload_image);
                    if (appCompatButton3 != null) {
                        i = R.id.dropdown_menu;
                        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.dropdown_menu);
                        if (appCompatImageView != null) {
                            i = R.id.et_dob;
                            AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(view, R.id.et_dob);
                            if (appCompatEditText != null) {
                                i = R.id.et_gender;
                                AppCompatEditText appCompatEditText2 = ViewBindings.findChildViewById(view, R.id.et_gender);
                                if (appCompatEditText2 != null) {
                                    i = R.id.et_location;
                                    AppCompatEditText appCompatEditText3 = ViewBindings.findChildViewById(view, R.id.et_location);
                                    if (appCompatEditText3 != null) {
                                        i = R.id.guideline2;
                                        Guideline guideline = ViewBindings.findChildViewById(view, R.id.guideline2);
                                        if (guideline != null) {
                                            i = R.id.img_back;
                                            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, R.id.img_back);
                                            if (appCompatImageView2 != null) {
                                                i = R.id.img_user_profile;
                                                AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, R.id.img_user_profile);
                                                if (appCompatImageView3 != null) {
                                                    i = R.id.layout_settings;
                                                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.layout_settings);
                                                    if (linearLayout != null) {
                                                        i = R.id.loading;
                                                        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.loading);
                                                        if (progressBar != null) {
                                                            i = R.id.textView1;
                                                            AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, R.id.textView1);
                                                            if (appCompatTextView2 != null) {
                                                                i = R.id.textView3;
                                                                AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(view, R.id.textView3);
                                                                if (appCompatTextView3 != null) {
                                                                    i = R.id.textView5;
                                                                    AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(view, R.id.textView5);
                                                                    if (appCompatTextView4 != null) {
                                                                        // All sixteen views were found, and they go to the
                                                                        // binding constructor in lookup order.
                                                                        CompleteProfileBinding completeProfileBinding = new CompleteProfileBinding((ConstraintLayout) view, appCompatTextView, appCompatButton, appCompatButton2, appCompatButton3, appCompatImageView, appCompatEditText, appCompatEditText2, appCompatEditText3, guideline, appCompatImageView2, appCompatImageView3, linearLayout, progressBar, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                                                        binding = completeProfileBinding;
                                                                        // The inflated view itself is returned as the root,
                                                                        // which needs the layout root to be a
                                                                        // ConstraintLayout.
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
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
        // The message names the first view whose lookup returned null, using its full resource
        // name.
        String resourceName = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(resourceName);
    }

    /**
     * Runs after onCreateView, so binding is set. Both observers use getViewLifecycleOwner, so
     * they stop when the view is destroyed rather than when the fragment is.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This first getValue creates CompleteProfileViewModel.
        CompleteProfileViewModel completeProfileViewModel = (CompleteProfileViewModel) profileViewModel.getValue();
        LiveData<Resource<Object>> liveData = completeProfileViewModel.results;
        // An EventHandler built with this fragment and code 8 observes results; just below,
        // LoginViewModel.loginResponse is observed the same way by a ResultDispatcher with code
        // 13, and that access creates the login view model.
        Observer observer = new EventHandler(this, 8);
        liveData.observe(getViewLifecycleOwner(), observer);

        ((LoginViewModel) loginViewModel.getValue()).loginResponse.observe(getViewLifecycleOwner(), new ResultDispatcher(this, 13));

        // Views that share a listener class are told apart only by the integer argument:
        // dropdownMenu, layoutSettings and btnSkip all use ProfileClickListener, with codes 2, 0
        // and 1.
        binding.dropdownMenu.setOnClickListener(new ProfileClickListener(this, 2));
        binding.layoutSettings.setOnClickListener(new ProfileClickListener(this, 0));

        // btnUploadImage and imgBack share PickImageClickListener, and btnSubmit and etDob share
        // BirthDateClickListener, each pair again split by codes 0 and 1.
        binding.btnUploadImage.setOnClickListener(new PickImageClickListener(this, 0));
        binding.btnSubmit.setOnClickListener(new BirthDateClickListener(this, 0));
        binding.btnSkip.setOnClickListener(new ProfileClickListener(this, 1));
        binding.etDob.setOnClickListener(new BirthDateClickListener(this, 1));
        binding.imgBack.setOnClickListener(new PickImageClickListener(this, 1));

        // ANDROID_ID is read on every view creation, after the listeners are set; deviceId stays
        // null until this point.
        ContentResolver contentResolver = requireContext().getContentResolver();
        String string = Settings.Secure.getString(contentResolver, "android_id");
        deviceId = string;
    }

    public static final int defaultCode = 0;
}
