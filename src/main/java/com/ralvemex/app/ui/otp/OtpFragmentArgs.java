/*
 * Turns the OTP screen's Bundle into a typed argument object; the constructor is private, so
 * fromBundle is the only way in and every instance holds a non-null phone.
 */
package com.ralvemex.app.ui.otp;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the OTP screen: the phone number the code was sent to ("phone_number").
 */
public final class OtpFragmentArgs implements NavArgs {
    private final String phone;

    private OtpFragmentArgs(String phone) {
        this.phone = phone;
    }

    public static OtpFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
        // A missing key and a null string fail with separate IllegalArgumentException messages; an
        // empty string is accepted.
        if (!bundle.containsKey("phone_number")) {
            throw new IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue");
        }
        String phone = bundle.getString("phone_number");
        if (phone == null) {
            throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
        }
        return new OtpFragmentArgs(phone);
    }

    public String getPhone() {
        return phone;
    }
}
