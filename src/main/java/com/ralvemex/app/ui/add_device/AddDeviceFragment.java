/*
 * Runs the add-device screen: a form with a device-name field, a submit button, a settings area
 * and a loading bar, plus the device's ANDROID_ID and tracked coordinates. onStart asks for fine
 * location permission, or, once it is granted, submits a location request to a task whose success
 * and failure go to AddDeviceResultListener and AddDeviceResolutionListener. A denial leads to a
 * dialog instead. The same two listener classes also observe the view model's result and device
 * LiveData. startLocationTracking registers a callback that writes coordinates into fields, and
 * onDestroy unregisters it.
 */
package com.ralvemex.app.ui.add_device;

import androidx.viewbinding.ViewBindings;
import app.ui.adddevice.AddDeviceResolutionListener;
import app.ui.adddevice.AddDeviceResultListener;
import app.ui.adddevice.AppSettingsDialogListener;
import app.ui.adddevice.BaseInjectedFragment;
import app.ui.adddevice.PermissionDialogListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.base.FragmentClickListener;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import com.simiconnect.similauncher.R;

import databinding.AddDeviceBinding;

import f5.a_2;

import java.util.ArrayList;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.popup.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class AddDeviceFragment extends BaseInjectedFragment {

    /**
     * Lazy holder; AddDeviceViewModel is only created on the first getViewModel call.
     */
    public final Lazy viewModel;

    /**
     * Set in onCreateView; onViewCreated throws if it is still null.
     */
    public AddDeviceBinding binding;

    public String deviceName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.add_device_fragment, container, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the id being checked, so the exception below names the first missing view.
        int i = R.id.appCompatImageView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appCompatImageView);
        if (appCompatImageView != null) {
            i = R.id.appCompatTextView;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView);
            if (appCompatTextView != null) {
                i = R.id.btn_submit;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_submit);
                if (appCompatButton != null) {
                    i = R.id.et_device_name;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_device_name);
                    if (appCompatEditText != null) {
                        i = R.id.layout_settings;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_settings);
                        if (linearLayoutCompat != null) {
                            i = R.id.loading;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
                            if (progressBar != null) {
                                i = R.id.textView1;
                                AppCompatTextView appCompatTextView1 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textView1);
                                if (appCompatTextView1 != null) {
                                    binding = new AddDeviceBinding(constraintLayout, constraintLayout, appCompatImageView, appCompatTextView, appCompatButton, appCompatEditText, linearLayoutCompat, progressBar, appCompatTextView1);
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    /**
     * Both this client and locationCallback are set only by startLocationTracking and read back in
     * onDestroy to unregister.
     */
    public a_2 fusedLocationClient;
    public f5.b_2 locationCallback;

    @SuppressLint("MissingPermission")
    public final void startLocationTracking() {
        Context context = requireContext();
        fusedLocationClient = new a_2(context);
        // The request is given 2 * 1000 for two settings and 100 for a third, the same values
        // startLocationUpdates uses.
        LocationRequest locationRequest = LocationRequest.z();
        locationRequest.C(2 * 1000);
        locationRequest.A(2 * 1000);
        locationRequest.D(100);

        // Kept in a field because onDestroy must hand the same callback instance back to the
        // client.
        f5.b_2 callback = locationCallback = new f5.b_2() {
            @Override
            public void a(LocationResult locationResult) {
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                // Each location in the batch overwrites both fields in turn, so afterwards they
                // hold the last one's coordinates; before any result both stay at 0.0.
                for (Location location : locationResult.q) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                }
            }
        };

        a_2 client = fusedLocationClient;
        if (client != null) {
            // Updates are tied to the calling thread's looper; on a thread without a Looper,
            // checkNotNull throws.
            Looper looper = Looper.myLooper();
            Intrinsics.checkNotNull(looper);
            client.d(locationRequest, callback, looper);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When startLocationTracking never ran the client is null and nothing is removed.
        a_2 client = fusedLocationClient;
        if (client != null) {
            if (client != null) {
                f5.b_2 callback = this.locationCallback;
                if (callback != null) {
                    // Passes back the callback instance registered in startLocationTracking.
                    client.c(callback);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fusedLocationProviderClient");
                throw null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stops location updates from being started twice, since onStart runs on every restart and the
     * permission result can also start them.
     */
    public boolean locationRequested;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // 1 is the request code that onStart passes to requestPermissions; results for other codes
        // are ignored.
        if (requestCode == 1) {
            // 0 equals PackageManager.PERMISSION_GRANTED; an empty grantResults, as when the
            // prompt is cancelled, is handled as a denial.
            if (!(grantResults.length == 0) && grantResults[0] == 0) {
                if (!locationRequested) {
                    startLocationUpdates();
                    locationRequested = true;
                }
            } else {
                AlertDialog.Builder builder;
                Object host = getHost();
                // With no host the rationale check is skipped and counted as false, which leads to
                // the two-button dialog.
                boolean shouldShowRationale = host != null ? shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") : false;
                // Neither dialog can be cancelled, so the user must press a button. When the
                // rationale is false, as after a permanent denial, an exit button is added next to
                // the one handled by AppSettingsDialogListener.
                if (shouldShowRationale) {
                    builder = new AlertDialog.Builder(requireContext());
                    String message = getString(R.string.please_enable_permission);
                    builder.setMessage(message);
                    builder.setCancelable(false);
                    builder.setPositiveButton(getString(R.string.enable_now), new PermissionDialogListener(AddDeviceFragment.this, 0));
                } else {
                    builder = new AlertDialog.Builder(requireContext());
                    String locationMessage = getString(R.string.please_enable_location);
                    builder.setMessage(locationMessage);
                    builder.setCancelable(false);
                    builder.setPositiveButton(getString(R.string.enable_now), new AppSettingsDialogListener(AddDeviceFragment.this, 0));
                    builder.setNegativeButton(getString(R.string.exit), new PermissionDialogListener(AddDeviceFragment.this, 1));
                }
                builder.show();
            }
        }
    }

    public final void startLocationUpdates() {
        // Uses the same request values as startLocationTracking, wrapped in a one-item list with
        // two false flags and a null for the call below.
        LocationRequest locationRequest = LocationRequest.z();
        locationRequest.C(2 * 1000);
        locationRequest.A(2 * 1000);
        locationRequest.D(100);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);

        FragmentActivity activity = requireActivity();
        Task<f5.e_2> task = new f5.h_2(activity).c(new f5.d_2(requests, false, false, null));
        Task<f5.e_2> taskImpl = task;
        // Both listeners run on the main thread through TaskExecutors.MAIN_THREAD, so their work
        // happens on the UI thread.
        taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AddDeviceResultListener(AddDeviceFragment.this));
        taskImpl.addOnFailureListener(TaskExecutors.MAIN_THREAD, new AddDeviceResolutionListener(AddDeviceFragment.this));
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = requireContext();
        // 0 is PackageManager.PERMISSION_GRANTED; otherwise the system prompt is shown and its
        // answer arrives in onRequestPermissionsResult with code 1.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            if (!locationRequested) {
                startLocationUpdates();
                locationRequested = true;
            }
        } else {
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
        }
    }

    public static final int DEFAULT_INDEX = 0;

    public AddDeviceFragment() {
        super();

        // The owner producer returns this fragment, so the view model lives in the fragment's own
        // ViewModelStore rather than the activity's. A null factory producer makes
        // createViewModelLazy use the fragment's default factory.
        AddDeviceFragment$b ownerProducer = new AddDeviceFragment$b(this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddDeviceViewModel.class), new AddDeviceFragment$c(ownerProducer), null);
    }

    public PreferenceStore myPreference;

    public String androidId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Read again each time the view is created.
        androidId = Settings.Secure.getString(
                requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Both observers are bound to the view lifecycle, so they stop on view destruction and are
        // not stacked when the view is recreated.
        getViewModel().mutableResult.observe(getViewLifecycleOwner(), new AddDeviceResultListener(AddDeviceFragment.this));
        getViewModel().devices.observe(getViewLifecycleOwner(), new AddDeviceResolutionListener(AddDeviceFragment.this));
        AddDeviceBinding binding = this.binding;
        if (binding != null) {
            binding.primaryActionView.setOnClickListener(new app.ui.adddevice.FragmentClickListener(AddDeviceFragment.this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        AddDeviceBinding binding2 = this.binding;
        if (binding2 != null) {
            binding2.secondaryActionView.setOnClickListener(new FragmentClickListener(AddDeviceFragment.this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * The first call creates or fetches the view model from this fragment's store, and later calls
     * return that same instance.
     */
    public final AddDeviceViewModel getViewModel() {
        return (AddDeviceViewModel) viewModel.getValue();
    }

    public double longitude;
    public double latitude;

    /**
     * Throws UninitializedPropertyAccessException if myPreference was never assigned.
     */
    public final PreferenceStore getPreference() {
        PreferenceStore preferenceStore = myPreference;
        if (preferenceStore != null) {
            return preferenceStore;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myPreference");
            throw null;
        }
    }
}
