/*
 * Hosts the add-apps screen: it applies an orientation chosen by a resource integer, then inflates
 * the activity_add_apps layout.
 */
package com.ralvemex.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.simiconnect.similauncher.R;

import app.base.BaseActivity;

public final class AddAppsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Values 0, 1 and 2 map to portrait, landscape and user orientation, and any other value
        // leaves the orientation unchanged. It is set before super.onCreate.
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
        setContentView(R.layout.activity_add_apps);
    }
}
