/*
 * Shows profile tiles in a two-column grid and wires the edit, cancel and settings controls. While
 * the fragment is resumed it asks for fine-location permission or starts a location-settings
 * check, and it forwards location results through ProfileViewModel. View models are resolved
 * lazily against this fragment's own ViewModelStore. onCreateView must run before anything else
 * because it builds mBinding, and every later read of mBinding throws while it is null. The flags
 * locationStarted and permissionRequested make each start-to-stop cycle run the permission request
 * or the settings check at most once, and onStop clears both flags.
 */
package com.ralvemex.app.ui.profile;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.images.ImagesViewModel;
import com.ralvemex.app.ui.login.LoginViewModel;
import com.simiconnect.similauncher.R;

import adapters.ProfileListAdapter;

import app.dto.Point2;

import databinding.ChangePasswordBinding;

import app.ui.adddevice.AppSettingsDialogListener;

import listeners.MediaItemClickListener;

import model.ProfileItem;

import app.network.Resource;

import app.popup.AppUtils;
import app.popup.PreferenceStore;

import app.ui.profile.ActionProfileToAddProfile;
import app.ui.profile.PermissionDialogClickListener;
import app.ui.profile.ProfileAuthObserver;
import app.ui.profile.ProfileBaseFragment;
import app.ui.profile.ProfileMenuClickListener;
import app.ui.profile.ProfileSelectionClickListener;
import app.ui.profile.ProfileStateObserver;
import profile.UpdateLocationCoroutine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileFragment extends ProfileBaseFragment implements MediaItemClickListener {
    /**
     * Read through getAllProfileAdapter, which throws while this is null. It must therefore be set
     * before onActivityCreated binds it to the grid.
     */
    public ProfileListAdapter allProfileAdapter;
    /**
     * Stays null until startLocationUpdates creates a new client. onDestroy tests for null before
     * using it, and sendLocation throws if it is still null.
     */
    public f5.a_2 fusedLocationClient;
    /**
     * Assigned in onCreateView. Every later method checks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public ChangePasswordBinding mBinding;
    /**
     * Replaced on every startLocationUpdates call. The previous callback is first handed to the
     * previous client's c method.
     */
    public f5.b_2 locationCallback;
    /**
     * Read only through getMyPreference, which throws while this is null.
     */
    public PreferenceStore myPreference;
    /**
     * Each of these three lazies creates its view model on the first getValue and keeps it in this
     * fragment's ViewModelStore.
     */
    public final Lazy loginViewModel;
    public final Lazy profileViewModel;
    public final Lazy imagesViewModel;
    /**
     * onItemClick indexes this list by adapter position, so its order and size must match the
     * adapter's items, or get throws IndexOutOfBoundsException.
     */
    public ArrayList<ProfileItem> profiles;
    /**
     * Overwritten by every location in a result, so the last location wins. Both start at 0.0
     * until the first result arrives.
     */
    public double longitude, latitude;
    /**
     * Set once checkLocationSettings has been started in this cycle, so onResume and the
     * permission result do not start it twice.
     */
    public boolean locationStarted;
    /**
     * Limits the permission request to once per cycle. Without it, each onResume that follows the
     * dialog closing would ask again.
     */
    private boolean permissionRequested;
    public static final int DEFAULT_FLAG = 0;

    public ProfileFragment() {
        ProfileFragment$special$$inlined$viewModels$default$1 loginOwner = new ProfileFragment$special$$inlined$viewModels$default$1(this);
        // Passing null as the factory producer leaves the choice of factory to
        // createViewModelLazy's default. The same owner-lambda and store-lambda pairing is
        // repeated for the other two view models.
        this.loginViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ProfileFragment$special$$inlined$viewModels$default$2(loginOwner), null);
        ProfileFragment$special$$inlined$viewModels$default$3 profileOwner = new ProfileFragment$special$$inlined$viewModels$default$3(this);
        this.profileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ProfileFragment$special$$inlined$viewModels$default$4(profileOwner), null);
        ProfileFragment$special$$inlined$viewModels$default$5 imagesOwner = new ProfileFragment$special$$inlined$viewModels$default$5(this);
        this.imagesViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ImagesViewModel.class), new ProfileFragment$special$$inlined$viewModels$default$6(imagesOwner), null);
        // Starts empty, so a click that arrives before the list is filled fails in get.
        this.profiles = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.profile_fragment, group, false);
        int i = R.id.btn_cancel;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            i = R.id.btn_edit;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
            if (appCompatButton2 != null) {
                i = R.id.btn_reload;
                AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                if (appCompatButton3 != null) {
                    i = R.id.layout_settings;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                    if (linearLayoutCompat != null) {
                        i = R.id.loading;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            i = R.id.rv_all_profiles;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.textView6;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (appCompatTextView != null) {
                                    // Only when all seven views are found are they wrapped into
                                    // the binding, with the root cast to ConstraintLayout.
                                    this.mBinding = new ChangePasswordBinding((ConstraintLayout) view, appCompatButton, appCompatButton2, appCompatButton3, linearLayoutCompat, progressBar, recyclerView, appCompatTextView, 2);
                                    String string = getString(R.string.com_auth0_client_id);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.com_auth0_client_id)");
                                    String string2 = getString(R.string.com_auth0_domain);
                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.com_auth0_domain)");
                                    new com.auth0.android.Auth0(string, string2);
                                    ((LoginViewModel) this.loginViewModel.getValue()).appSettingResponse.observe(getViewLifecycleOwner(), new ProfileAuthObserver(this, 1));
                                    ChangePasswordBinding changePasswordBinding = this.mBinding;
                                    if (changePasswordBinding != null) {
                                        // mBinding was assigned just above, so this returns the
                                        // inflated root.
                                        return changePasswordBinding.getRoot();
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required lookup returns null. getResourceName turns the stored id into
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getProfileViewModel().loadProfiles();
        getProfileViewModel().user.observe(getViewLifecycleOwner(), new ProfileStateObserver(this, 1));
        SimiApp app = SimiApp.Companion.getInstance();
        // Both the app instance and its loggedIn LiveData may be null. In either case the login
        // observer is simply not attached.
        if (app != null) {
            LiveData auth0Authentication = app.loggedIn;
            if (auth0Authentication != null) {
                auth0Authentication.observe(getViewLifecycleOwner(), new ProfileAuthObserver(this, 2));
            }
        }
        // This stream carries location-update responses, which sendLocation posts through the view
        // model's mutableProfiles.
        getProfileViewModel().profiles.observe(getViewLifecycleOwner(), new ProfileStateObserver(this, 2));
        ChangePasswordBinding changePasswordBinding = this.mBinding;
        if (changePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) changePasswordBinding.rvAllProfiles;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerView.setAdapter(getAllProfileAdapter());
        // Routing adapter clicks to this fragment is what makes onItemClick receive the tapped
        // position.
        getAllProfileAdapter().clickListener = this;
        ChangePasswordBinding changePasswordBinding2 = this.mBinding;
        if (changePasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((AppCompatButton) changePasswordBinding2.btnEdit).setOnClickListener(new ProfileMenuClickListener(this, 0));
        ChangePasswordBinding changePasswordBinding3 = this.mBinding;
        if (changePasswordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((AppCompatButton) changePasswordBinding3.btnCancel).setOnClickListener(new ProfileSelectionClickListener(this, 0));
        ChangePasswordBinding changePasswordBinding4 = this.mBinding;
        if (changePasswordBinding4 != null) {
            ((LinearLayoutCompat) changePasswordBinding4.layoutSettings).setOnClickListener(new ProfileMenuClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public final ProfileListAdapter getAllProfileAdapter() {
        ProfileListAdapter profileListAdapter = this.allProfileAdapter;
        if (profileListAdapter != null) {
            return profileListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allProfileAdapter");
        throw null;
    }

    public final PreferenceStore getMyPreference() {
        PreferenceStore preferenceStore = this.myPreference;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myPreference");
        throw null;
    }

    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) this.profileViewModel.getValue();
    }

    @Override
    public void onItemClick(int position) {
        // Editable profiles (other than the "add" tile, image -1) open the edit screen
        if (Intrinsics.areEqual(this.profiles.get(position).editable, Boolean.TRUE)) {
            Integer profileImage = this.profiles.get(position).getProfileImage();
            if (profileImage == null || profileImage.intValue() != -1) {
                NavController controller = NavHostFragment.findNavController(this);
                String userId = this.profiles.get(position).getUserId();
                // userId, profileName and image must all be non-null here. An editable item whose
                // image is null still enters this branch and fails checkNotNull.
                Intrinsics.checkNotNull(userId);
                String profileName = this.profiles.get(position).getProfileName();
                Intrinsics.checkNotNull(profileName);
                Integer profileImage2 = this.profiles.get(position).getProfileImage();
                Intrinsics.checkNotNull(profileImage2);
                controller.navigate(new ActionProfileToAddProfile(true, userId, profileName, profileImage2.intValue()));
                return;
            }
        }
        ChangePasswordBinding changePasswordBinding = this.mBinding;
        if (changePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // A visibility of 0 is View.VISIBLE, so the add and open actions only happen while the
        // edit button is shown.
        if (((AppCompatButton) changePasswordBinding.btnEdit).getVisibility() == 0) {
            Integer profileImage3 = this.profiles.get(position).getProfileImage();
            if (profileImage3 != null && profileImage3.intValue() == -1) {
                NavHostFragment.findNavController(this).navigate(new ActionProfileToAddProfile(false, "", "", 0));
            }
        }
        ChangePasswordBinding changePasswordBinding2 = this.mBinding;
        if (changePasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (((AppCompatButton) changePasswordBinding2.btnEdit).getVisibility() == 0) {
            Integer profileImage4 = this.profiles.get(position).getProfileImage();
            if (profileImage4 == null || profileImage4.intValue() != -1) {
                PreferenceStore myPreference = getMyPreference();
                // String.valueOf on a null Integer gives the text "null", so a tile with no image
                // stores that as the profile id.
                String valueOf = String.valueOf(this.profiles.get(position).getProfileImage());
                SharedPreferences.Editor edit = myPreference.preferences.edit();
                edit.putString(myPreference.profileIdKey, valueOf).apply();
                PreferenceStore myPreference2 = getMyPreference();
                ProfileItem profileItem = this.profiles.get(position);
                // A null item clears the stored details. Otherwise the whole item is stored as
                // Gson JSON. Both writes use apply, which updates memory at once and writes to
                // disk in the background.
                SharedPreferences.Editor edit2 = profileItem == null ? myPreference2.preferences.edit().putString(myPreference2.profileDetailsKey, null) : myPreference2.preferences.edit().putString(myPreference2.profileDetailsKey, new com.google.gson.Gson().toJson(profileItem));
                edit2.apply();
                Intent intent = new Intent(requireContext(), (Class<?>) HomeActivity.class);
                intent.addFlags(335544320);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.fusedLocationClient != null) {
            f5.a_2 fusedLocationProviderClient = this.fusedLocationClient;
            if (fusedLocationProviderClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
                throw null;
            }
            f5.b_2 locationCallback = this.locationCallback;
            if (locationCallback != null) {
                fusedLocationProviderClient.c(locationCallback);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
                throw null;
            }
        }
    }

    /**
     * Builds one LocationRequest, configured with the same calls and values as in
     * startLocationUpdates, and wraps it in a one-element list for the settings client. The
     * outcome is handled by ProfileAuthObserver on success and ProfileStateObserver on failure.
     * Both listeners run on the main thread.
     */
    public final void checkLocationSettings() {
        LocationRequest request = LocationRequest.z();
        request.C(2000L);
        request.A(2000L);
        request.D(100);
        ArrayList<LocationRequest> arrayList = new ArrayList<>();
        arrayList.add(request);
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        f5.h_2 settingsClient = new f5.h_2(activity);
        Task<f5.e_2> task = settingsClient.c(new f5.d_2(arrayList, false, false, null));
        ProfileAuthObserver profileAuthObserver = new ProfileAuthObserver(this, 0);
        Task<f5.e_2> taskImpl = task;
        // If the settings client returned null, this throws NullPointerException before any
        // listener is attached.
        Objects.requireNonNull(taskImpl);
        taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, profileAuthObserver);
        taskImpl.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ProfileStateObserver(this, 0));
    }

    @Override
    public void onStop() {
        super.onStop();
        this.locationStarted = false;
        this.permissionRequested = false;
    }

    @SuppressLint({"MissingPermission"})
    public final void startLocationUpdates() {
        if (this.fusedLocationClient != null && this.locationCallback != null) {
            this.fusedLocationClient.c(this.locationCallback);
        }
        this.fusedLocationClient = new f5.a_2(requireContext());
        LocationRequest request = LocationRequest.z();
        request.C(2000L);
        request.A(2000L);
        request.D(100);
        f5.b_2 locationCallback = this.locationCallback = new f5.b_2() {
            @Override
            public void a(LocationResult locationResult) {
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                // For example, a result holding two locations leaves the second one's coordinates
                // in the fields. sendLocation is still called once even if the result is empty,
                // and it then sends the previous values.
                Iterator<Location> iterator = locationResult.q.iterator();
                while (iterator.hasNext()) {
                    Location location = iterator.next();
                    double longitude = location.getLongitude();
                    ProfileFragment.this.longitude = longitude;
                    double latitude = location.getLatitude();
                    ProfileFragment.this.latitude = latitude;
                }
                sendLocation();
            }
        };
        f5.a_2 fusedLocationProviderClient = this.fusedLocationClient;
        if (fusedLocationProviderClient != null) {
            Looper looper = Looper.myLooper();
            // myLooper returns null on a thread without a Looper, and this check then throws.
            Intrinsics.checkNotNull(looper);
            fusedLocationProviderClient.d(request, locationCallback, looper);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
        throw null;
    }

    /**
     * Sends the coordinates of the latest location result to the server.
     */
    public final void sendLocation() {
        // Throws if no client exists, so it can only be reached after startLocationUpdates. It
        // reads the fields that the callback has just written.
        if (this.fusedLocationClient != null) {
            // Sends the last known coordinates to the server
            ProfileViewModel profileViewModel = getProfileViewModel();
            // These values hold the result that has just arrived.
            double d = this.longitude;
            double d2 = this.latitude;
            // When offline it posts code 2 with a message to the same stream that
            // onActivityCreated observes, then stops without launching anything.
            if (!profileViewModel.networkHelper.isConnected()) {
                profileViewModel.mutableProfiles.postValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
                return;
            }
            // A code 3 resource with no data is posted before the coroutine starts. Observers
            // receive it ahead of the response.
            profileViewModel.mutableProfiles.postValue(new Resource<>(3, null, null));
            HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
            // Point2 takes longitude first and latitude second.
            Point2 userLocation = new Point2(Double.valueOf(d), Double.valueOf(d2));
            String valueOf = String.valueOf(profileViewModel.myPreference.getDeviceId());
            // The coroutine runs in viewModelScope, so it is cancelled when ProfileViewModel is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateLocationCoroutine(profileViewModel, headers, valueOf, userLocation, null));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
        throw null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (requestCode == 1) {
            // A result of 0 is PERMISSION_GRANTED. It starts the settings check unless this cycle
            // has already started it.
            if (!(grantResults.length == 0) && grantResults[0] == 0) {
                if (!this.locationStarted) {
                    checkLocationSettings();
                    this.locationStarted = true;
                    return;
                }
                return;
            }
            // Permission denied: explain why and offer a way to grant it
            Object fragmentHostCallback = getHost();
            AlertDialog.Builder dialogBuilder;
            // With no host, shouldShowRequestPermissionRationale is not called and the value is
            // treated as false.
            boolean shouldShowRationale = fragmentHostCallback == null ? false : shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION");
            if (shouldShowRationale) {
                AlertDialog.Builder bldrNonAuthorized = new AlertDialog.Builder(requireContext());
                String message = getString(R.string.please_enable_permission);
                bldrNonAuthorized.setMessage(message);
                // Both dialogs are non-cancelable, so they can only be left through their buttons.
                bldrNonAuthorized.setCancelable(false);
                String string = getString(R.string.enable_now);
                bldrNonAuthorized.setPositiveButton(string, new PermissionDialogClickListener(this, 0));
                dialogBuilder = bldrNonAuthorized;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                String message2 = getString(R.string.please_enable_location);
                builder.setMessage(message2);
                builder.setCancelable(false);
                String string2 = getString(R.string.enable_now);
                // The no-rationale dialog gets a second button, which the rationale dialog lacks.
                // Its positive action uses AppSettingsDialogListener instead of the permission
                // listener.
                builder.setPositiveButton(string2, new AppSettingsDialogListener(this, 1));
                String string3 = getString(R.string.exit);
                builder.setNegativeButton(string3, new PermissionDialogClickListener(this, 1));
                dialogBuilder = builder;
            }
            dialogBuilder.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            if (!this.locationStarted) {
                checkLocationSettings();
                this.locationStarted = true;
                return;
            }
            return;
        }
        if (!this.permissionRequested) {
            this.permissionRequested = true;
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
        }
    }
}
