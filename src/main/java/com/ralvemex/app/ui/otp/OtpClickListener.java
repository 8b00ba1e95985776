/*
 * Handles clicks on the OTP screen, with the behaviour picked by the kind number given at
 * construction.
 */
package com.ralvemex.app.ui.otp;

import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

/**
 * OTP screen clicks: 0 goes back, any other kind opens the system settings.
 */
public final class OtpClickListener implements View.OnClickListener {
    public final OtpFragment fragment;
    public final int kind;

    public OtpClickListener(OtpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            NavHostFragment.findNavController(fragment).navigateUp();
        } else {
            // Opens the main system settings screen; this action string is the value of
            // Settings.ACTION_SETTINGS.
            fragment.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }
}
