/*
 * Hosts the profile screen in an immersive window and passes location-settings results to the
 * ProfileFragment shown in its navigation host. onCreate applies the orientation, inflates the
 * layout and then hides the navigation bar, and onWindowFocusChanged reapplies those flags. After
 * calling super, onActivityResult acts only on request code 0.
 */
package com.ralvemex.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.profile.ProfileFragment;

import app.base.ProfileActivityBase;

public final class ProfileActivity extends ProfileActivityBase {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 0, 1 or 2 selects portrait, landscape or user orientation; other values leave it
        // unchanged.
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
        setContentView(R.layout.activity_profile);
        View decorView = getWindow().getDecorView();
        int uiOptions =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        ProfileFragment tourFragment = new ProfileFragment();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus gain and adds the stable layout flags to the two set in onCreate.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Because super is not called, the back button does nothing.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any request code other than 0 are left to the base class.
        if (requestCode == 0) {
            Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (navHostFragment != null) {
                // The fragment currently shown inside the navigation host
                Fragment primaryFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                if (primaryFragment != null) {
                    // Throws ClassCastException if the primary navigation fragment is not a
                    // ProfileFragment.
                    ProfileFragment profileFragment = (ProfileFragment) primaryFragment;

                    // Within this branch the request code is already 0, so the result code alone
                    // decides. RESULT_OK starts location updates, while, for example,
                    // RESULT_CANCELED goes to checkLocationSettings.
                    if (requestCode == 0 && resultCode == RESULT_OK) {
                        profileFragment.startLocationUpdates();
                    } else {
                        profileFragment.checkLocationSettings();
                    }
                }
            }
        }
    }
}
