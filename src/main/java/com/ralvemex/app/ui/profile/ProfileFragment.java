package com.ralvemex.app.ui.profile;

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

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.v0;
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

import data.UserLocation;

import databinding.ChangePasswordBinding;

import app.ui.adddevice.AppSettingsDialogListener;

import listeners.MediaItemClickListener;

import models.ProfileItem;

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

/**
 * Profile picker screen. It shows profiles in a grid, opens the edit or add screens, switches the
 * active profile, and sends the device location once permission and settings allow it.
 */
public final class ProfileFragment extends ProfileBaseFragment implements MediaItemClickListener {
    public ProfileListAdapter allProfileAdapter;
    /**
     * Set only by startLocationUpdates; e0 checks it for null before using it together with
     * locationCallback.
     */
    public f5.a_2 fusedLocationClient;
    public ChangePasswordBinding mBinding;
    public f5.b_2 locationCallback;
    public PreferenceStore myPreference;
    public final jc.d_2 loginViewModel;
    public final jc.d_2 profileViewModel;
    public final jc.d_2 imagesViewModel;
    public ArrayList<ProfileItem> profiles;
    /**
     * Last coordinates seen by the location callback; both stay 0.0 until a result arrives.
     */
    public double longitude, latitude;
    /**
     * Keeps m0 and l0 from both starting checkLocationSettings in one cycle; p0 clears it again.
     */
    public boolean locationStarted;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Each owner producer returns this fragment, so all three view models are kept in this
     * fragment's own store.
     */
    public ProfileFragment() {
        ProfileFragment$special$$inlined$viewModels$default$1 loginOwner = new ProfileFragment$special$$inlined$viewModels$default$1(this);
        this.loginViewModel = v0.a(this, uc.q_2.a(LoginViewModel.class), new ProfileFragment$special$$inlined$viewModels$default$2(loginOwner), null);
        ProfileFragment$special$$inlined$viewModels$default$3 profileOwner = new ProfileFragment$special$$inlined$viewModels$default$3(this);
        this.profileViewModel = v0.a(this, uc.q_2.a(ProfileViewModel.class), new ProfileFragment$special$$inlined$viewModels$default$4(profileOwner), null);
        ProfileFragment$special$$inlined$viewModels$default$5 imagesOwner = new ProfileFragment$special$$inlined$viewModels$default$5(this);
        this.imagesViewModel = v0.a(this, uc.q_2.a(ImagesViewModel.class), new ProfileFragment$special$$inlined$viewModels$default$6(imagesOwner), null);
        this.profiles = new ArrayList<>();
    }

    @Override
    public View d0(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        w.d_2.j(inflater, "inflater");
        View view = inflater.inflate(R.layout.profile_fragment, group, false);
        // i always holds the id currently being looked up, so the exception at the end names the
        // first view missing from the layout.
        int i = R.id.btn_cancel;
        AppCompatButton appCompatButton = (AppCompatButton) e.c_2.e(view, i);
        if (appCompatButton != null) {
            i = R.id.btn_edit;
            AppCompatButton appCompatButton2 = (AppCompatButton) e.c_2.e(view, i);
            if (appCompatButton2 != null) {
                i = R.id.btn_reload;
                AppCompatButton appCompatButton3 = (AppCompatButton) e.c_2.e(view, i);
                if (appCompatButton3 != null) {
                    i = R.id.layout_settings;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) e.c_2.e(view, i);
                    if (linearLayoutCompat != null) {
                        i = R.id.loading;
                        ProgressBar progressBar = (ProgressBar) e.c_2.e(view, i);
                        if (progressBar != null) {
                            i = R.id.rv_all_profiles;
                            RecyclerView recyclerView = (RecyclerView) e.c_2.e(view, i);
                            if (recyclerView != null) {
                                i = R.id.textView6;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) e.c_2.e(view, i);
                                if (appCompatTextView != null) {
                                    this.mBinding = new ChangePasswordBinding((ConstraintLayout) view, appCompatButton, appCompatButton2, appCompatButton3, linearLayoutCompat, progressBar, recyclerView, appCompatTextView, 2);
                                    String string = S(R.string.com_auth0_client_id);
                                    w.d_2.i(string, "getString(R.string.com_auth0_client_id)");
                                    String string2 = S(R.string.com_auth0_domain);
                                    w.d_2.i(string2, "getString(R.string.com_auth0_domain)");
                                    new b2.a_2(string, string2, null, 4);
                                    ((LoginViewModel) this.loginViewModel.getValue()).deviceStatus.d(this.T(), new ProfileAuthObserver(this, 1));
                                    ChangePasswordBinding changePasswordBinding = this.mBinding;
                                    if (changePasswordBinding != null) {
                                        return changePasswordBinding.getRoot();
                                    }
                                    w.d_2.r("mBinding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is absent; the message carries the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void X(Bundle bundle) {
        this.S = true;
        // The load is started before the observers below are attached.
        getProfileViewModel().loadProfiles();
        getProfileViewModel().user.d(this.T(), new ProfileStateObserver(this, 1));
        SimiApp app = SimiApp.Companion.getInstance();
        // Both the app instance and its loggedIn data may be null; the observer is then simply not
        // registered.
        if (app != null) {
            LiveData auth0Authentication = app.loggedIn;
            if (auth0Authentication != null) {
                auth0Authentication.d(this.T(), new ProfileAuthObserver(this, 2));
            }
        }
        getProfileViewModel().profiles.d(this.T(), new ProfileStateObserver(this, 2));
        ChangePasswordBinding changePasswordBinding = this.mBinding;
        if (changePasswordBinding == null) {
            w.d_2.r("mBinding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) changePasswordBinding.rvAllProfiles;
        // Two tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(z0(), 2));
        recyclerView.setAdapter(getAllProfileAdapter());
        // Tile clicks come back to onItemClick with the tile's position in profiles.
        getAllProfileAdapter().clickListener = this;
        ChangePasswordBinding changePasswordBinding2 = this.mBinding;
        if (changePasswordBinding2 == null) {
            w.d_2.r("mBinding");
            throw null;
        }
        ((AppCompatButton) changePasswordBinding2.btnEdit).setOnClickListener(new ProfileMenuClickListener(this, 0));
        ChangePasswordBinding changePasswordBinding3 = this.mBinding;
        if (changePasswordBinding3 == null) {
            w.d_2.r("mBinding");
            throw null;
        }
        ((AppCompatButton) changePasswordBinding3.btnCancel).setOnClickListener(new ProfileSelectionClickListener(this, 0));
        ChangePasswordBinding changePasswordBinding4 = this.mBinding;
        if (changePasswordBinding4 != null) {
            ((LinearLayoutCompat) changePasswordBinding4.layoutSettings).setOnClickListener(new ProfileMenuClickListener(this, 1));
        } else {
            w.d_2.r("mBinding");
            throw null;
        }
    }

    /**
     * The adapter must be assigned before X runs; an unassigned field ends in a thrown exception
     * instead of a null return.
     */
    public final ProfileListAdapter getAllProfileAdapter() {
        ProfileListAdapter profileListAdapter = this.allProfileAdapter;
        if (profileListAdapter != null) {
            return profileListAdapter;
        }
        w.d_2.r("allProfileAdapter");
        throw null;
    }

    public final PreferenceStore getMyPreference() {
        PreferenceStore preferenceStore = this.myPreference;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        w.d_2.r("myPreference");
        throw null;
    }

    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) this.profileViewModel.getValue();
    }

    /**
     * position must index profiles, or ArrayList.get throws. Outcomes in order: edit screen, add
     * screen for the -1 tile, or switch to the tapped profile.
     */
    @Override
    public void onItemClick(int position) {
        // Editable profiles (other than the "add" tile, image -1) open the edit screen
        if (w.d_2.e(this.profiles.get(position).editable, Boolean.TRUE)) {
            Integer profileImage = this.profiles.get(position).getProfileImage();
            if (profileImage == null || profileImage.intValue() != -1) {
                NavController controller = NavHostFragment.L0(this);
                String userId = this.profiles.get(position).getUserId();
                w.d_2.h(userId);
                String profileName = this.profiles.get(position).getProfileName();
                w.d_2.h(profileName);
                Integer profileImage2 = this.profiles.get(position).getProfileImage();
                w.d_2.h(profileImage2);
                controller.g(new ActionProfileToAddProfile(true, userId, profileName, profileImage2.intValue(), null));
                return;
            }
        }
        ChangePasswordBinding changePasswordBinding = this.mBinding;
        if (changePasswordBinding == null) {
            w.d_2.r("mBinding");
            throw null;
        }
        // 0 is View.VISIBLE: adding and switching only happen while the edit button is shown.
        if (((AppCompatButton) changePasswordBinding.btnEdit).getVisibility() == 0) {
            Integer profileImage3 = this.profiles.get(position).getProfileImage();
            if (profileImage3 != null && profileImage3.intValue() == -1) {
                // There is no return here; the next block requires an image other than -1, so it
                // never also runs.
                NavHostFragment.L0(this).g(new ActionProfileToAddProfile(false, "", "", 0, null));
            }
        }
        ChangePasswordBinding changePasswordBinding2 = this.mBinding;
        if (changePasswordBinding2 == null) {
            w.d_2.r("mBinding");
            throw null;
        }
        if (((AppCompatButton) changePasswordBinding2.btnEdit).getVisibility() == 0) {
            Integer profileImage4 = this.profiles.get(position).getProfileImage();
            if (profileImage4 == null || profileImage4.intValue() != -1) {
                PreferenceStore myPreference = getMyPreference();
                // The image number, not the user id, is written under profileIdKey; a null image
                // is stored as the text "null".
                String valueOf = String.valueOf(this.profiles.get(position).getProfileImage());
                SharedPreferences.Editor edit = myPreference.preferences.edit();
                edit.putString(myPreference.profileIdKey, valueOf).apply();
                PreferenceStore myPreference2 = getMyPreference();
                ProfileItem profileItem = this.profiles.get(position);
                // The whole item is written as JSON under profileDataKey.
                SharedPreferences.Editor edit2 = profileItem == null ? myPreference2.preferences.edit().putString(myPreference2.profileDataKey, null) : myPreference2.preferences.edit().putString(myPreference2.profileDataKey, new m8.i_2().h(profileItem));
                edit2.apply();
                Intent intent = new Intent(z0(), (Class<?>) HomeActivity.class);
                // 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
                // FLAG_ACTIVITY_CLEAR_TOP (0x04000000).
                intent.addFlags(335544320);
                K0(intent);
            }
        }
    }

    @Override
    public void o0() {
        this.S = true;
    }

    @Override
    public void e0() {
        this.S = true;
        // Skipped until startLocationUpdates has run; that method sets the callback right after
        // the client, so both are present here.
        if (this.fusedLocationClient != null) {
            f5.a_2 fusedLocationProviderClient = this.fusedLocationClient;
            if (fusedLocationProviderClient == null) {
                w.d_2.r("fusedLocationProviderClient");
                throw null;
            }
            f5.b_2 locationCallback = this.locationCallback;
            if (locationCallback != null) {
                fusedLocationProviderClient.c(locationCallback);
                return;
            } else {
                w.d_2.r("locationCallback");
                throw null;
            }
        }
    }

    /**
     * Uses the same 2000L and 100 request values as startLocationUpdates; the outcome is delivered
     * to the two observers registered below.
     */
    public final void checkLocationSettings() {
        LocationRequest request = LocationRequest.z();
        request.C(2000L);
        request.A(2000L);
        request.D(100);
        ArrayList<LocationRequest> arrayList = new ArrayList<>();
        arrayList.add(request);
        androidx.fragment.app.q_2 activity = y0();
        f5.h_2 settingsClient = new f5.h_2(activity);
        m5.i_2<f5.e_2> task = settingsClient.c(new f5.d_2(arrayList, false, false, null));
        // The index selects which behaviour the shared observer class runs. Index 0 is used here,
        // and indices 1 and 2 in d0 and X.
        ProfileAuthObserver profileAuthObserver = new ProfileAuthObserver(this, 0);
        m5.x taskImpl = (m5.x) task;
        Objects.requireNonNull(taskImpl);
        taskImpl.d(m5.k_2.a, profileAuthObserver);
        taskImpl.c(m5.k_2.a, new ProfileStateObserver(this, 0));
    }

    @Override
    public void p0() {
        this.S = true;
        // Lets the next m0 run the settings check again.
        this.locationStarted = false;
    }

    @SuppressLint({"MissingPermission"})
    public final void startLocationUpdates() {
        this.fusedLocationClient = new f5.a_2(z0());
        LocationRequest request = LocationRequest.z();
        request.C(2000L);
        request.A(2000L);
        request.D(100);
        f5.b_2 locationCallback = this.locationCallback = new f5.b_2() {
            @Override
            public void a(LocationResult locationResult) {
                w.d_2.j(locationResult, "locationResult");
                // Every location in the result overwrites the fields, so the last one wins.
                Iterator<Location> iterator = locationResult.q.iterator();
                while (iterator.hasNext()) {
                    Location location = iterator.next();
                    double longitude = location.getLongitude();
                    ProfileFragment.this.longitude = longitude;
                    double latitude = location.getLatitude();
                    ProfileFragment.this.latitude = latitude;
                }
            }
        };
        f5.a_2 fusedLocationProviderClient = this.fusedLocationClient;
        if (fusedLocationProviderClient != null) {
            // Looper.myLooper() is null on a thread without a looper, so this must run on one,
            // such as the main thread.
            Looper looper = Looper.myLooper();
            w.d_2.h(looper);
            fusedLocationProviderClient.d(request, locationCallback, looper);
            // Sends the last known coordinates to the server
            ProfileViewModel profileViewModel = getProfileViewModel();
            // These values are read right after updates are requested, so they hold earlier
            // results, or 0.0 if none. They are sent once per call, not once per result.
            double d = this.longitude;
            double d2 = this.latitude;
            if (!profileViewModel.networkHelper.isConnected()) {
                // The status goes through mutableProfiles, the same data the profile list observer
                // in X reads.
                profileViewModel.mutableProfiles.j(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
                return;
            }
            profileViewModel.mutableProfiles.j(new Resource<>(3, null, null));
            HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
            // UserLocation takes longitude first, then latitude.
            UserLocation userLocation = new UserLocation(Double.valueOf(d), Double.valueOf(d2));
            String valueOf = String.valueOf(profileViewModel.myPreference.getDeviceId());
            f9.g_2.h(c7.a_2.j(profileViewModel), null, 0, new UpdateLocationCoroutine(profileViewModel, headers, valueOf, userLocation, null), 3, null);
            return;
        }
        w.d_2.r("fusedLocationProviderClient");
        throw null;
    }

    @Override
    public void l0(int requestCode, String[] permissions, int[] grantResults) {
        w.d_2.j(permissions, "permissions");
        // Request code 1 matches the request made in m0.
        if (requestCode == 1) {
            // An empty result counts as denied; 0 is PackageManager.PERMISSION_GRANTED.
            if (!(grantResults.length == 0) && grantResults[0] == 0) {
                if (!this.locationStarted) {
                    checkLocationSettings();
                    this.locationStarted = true;
                    return;
                }
                return;
            }
            // Permission denied: explain why and offer a way to grant it
            androidx.fragment.app.x fragmentHostCallback = this.I;
            androidx.appcompat.app.b_2.a_2 dialogBuilder;
            // With no host attached, the rationale case is taken as false.
            boolean shouldShowRationale = fragmentHostCallback == null ? false : fragmentHostCallback.z("android.permission.ACCESS_FINE_LOCATION");
            // The rationale dialog has one button. The other dialog routes "enable now" to
            // AppSettingsDialogListener and adds an exit button.
            if (shouldShowRationale) {
                androidx.appcompat.app.b_2.a_2 bldrNonAuthorized = new androidx.appcompat.app.b_2.a_2(z0());
                String message = S(R.string.please_enable_permission);
                AlertController.b_2 alertParams = bldrNonAuthorized.a;
                alertParams.d = message;
                alertParams.j = false;
                String string = S(R.string.enable_now);
                bldrNonAuthorized.c(string, new PermissionDialogClickListener(this, 0));
                dialogBuilder = bldrNonAuthorized;
            } else {
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(z0());
                String message2 = S(R.string.please_enable_location);
                AlertController.b_2 alertParams2 = builder.a;
                alertParams2.d = message2;
                alertParams2.j = false;
                String string2 = S(R.string.enable_now);
                builder.c(string2, new AppSettingsDialogListener(this, 1));
                String string3 = S(R.string.exit);
                builder.b(string3, new PermissionDialogClickListener(this, 1));
                dialogBuilder = builder;
            }
            dialogBuilder.e();
        }
    }

    @Override
    public void m0() {
        this.S = true;
        // A result of 0 means granted. Otherwise the permission is requested with code 1, which is
        // answered in l0.
        if (b0.a_2.a(z0(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            if (!this.locationStarted) {
                checkLocationSettings();
                this.locationStarted = true;
                return;
            }
            return;
        }
        x0(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
    }
}
