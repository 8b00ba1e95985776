/*
 * Hosts the add-device screen in an immersive window with the navigation bar hidden, and forwards
 * activity results to the fragment shown in its navigation host. onCreate applies the orientation,
 * hides the navigation bar and inflates the layout. onWindowFocusChanged restores the immersive
 * flags when focus returns. onActivityResult tells the shown AddDeviceFragment whether to start
 * location tracking or location updates.
 */
package com.ralvemex.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.add_device.AddDeviceFragment;

import app.base.AddDeviceActivityBase;

public final class AddDeviceActivity extends AddDeviceActivityBase {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resource value 0, 1 or 2 selects portrait, landscape or user orientation; any other
        // value changes nothing.
        int orientationType = getResources().getInteger(R.integer.orientation_type);
        switch (orientationType) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                break;
        }
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        int uiOptions =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

        setContentView(R.layout.activity_add_device);
        AddDeviceFragment tourFragment = new AddDeviceFragment();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The flags are set again each time the window regains focus, this time with the layout
        // flags as well, so content does not shift when the bars show and hide.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null) {
            // The fragment currently shown inside the navigation host
            Fragment primaryFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
            if (primaryFragment != null) {
                // The cast requires the primary navigation fragment to be an AddDeviceFragment;
                // any other fragment type throws ClassCastException.
                AddDeviceFragment addDeviceFragment = (AddDeviceFragment) primaryFragment;

                // Only request 0 with RESULT_OK starts tracking. For example, request 0 with
                // RESULT_CANCELED, or any other request code, falls through to
                // startLocationUpdates.
                if (requestCode == 0 && resultCode == RESULT_OK) {
                    addDeviceFragment.startLocationTracking();
                } else {
                    addDeviceFragment.startLocationUpdates();
                }
            }
        }
    }

    /**
     * Because super is not called, the back press is consumed and back does nothing here.
     */
    @Override
    public void onBackPressed() {

    }
}
