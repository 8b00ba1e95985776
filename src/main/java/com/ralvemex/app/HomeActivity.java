/*
 * Hosts the home screen: onCreate applies the configured orientation and inflates activity_home,
 * and onActivityResult logs the outcome of an app install or uninstall request.
 */
package com.ralvemex.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.simiconnect.similauncher.R;

import app.base.HomeActivityBase;

public final class HomeActivity extends HomeActivityBase {
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the (un)install request. After the base class has handled the result,
        // other request codes are ignored here.
        if (requestCode == 1) {
            String str;
            // -1 is RESULT_OK, RESULT_CANCELED is 0 and RESULT_FIRST_USER is 1; any other code,
            // for example 2, returns without logging.
            if (resultCode == -1) {
                str = "onActivityResult: user accepted the (un)install";
            } else if (resultCode == RESULT_CANCELED) {
                str = "onActivityResult: user canceled the (un)install";
            } else if (resultCode != RESULT_FIRST_USER) {
                return;
            } else {
                str = "onActivityResult: failed to (un)install";
            }
            Log.d("TAG", str);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // 0, 1 or 2 selects portrait, landscape or user orientation before super.onCreate; other
        // values leave the orientation as it is.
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
        setContentView(R.layout.activity_home);
    }
}
