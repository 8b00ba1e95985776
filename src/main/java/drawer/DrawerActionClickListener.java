/*
 * One listener class runs three drawer actions, chosen by the mode fixed at construction. Mode 0
 * restarts MainActivity with an "isExpired" extra and closes the current task's activities. Mode 1
 * navigates from home to storage selection. Any other value reads the device's secure Android ID
 * and passes it to the login view model to fetch login info.
 */
package drawer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.MainActivity;
import com.ralvemex.app.ui.drawer.DrawerFragment;
import com.ralvemex.app.ui.login.LoginViewModel;

public final class DrawerActionClickListener implements android.view.View.OnClickListener {
    /**
     * Only 0 and 1 have their own cases, so every other value, negatives included, falls to the
     * login fetch.
     */
    public final int mode;
    public final DrawerFragment fragment;

    public DrawerActionClickListener(DrawerFragment drawerFragment, int mode) {
        this.mode = mode;
        this.fragment = drawerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Fragment owner = fragment;
                Intent intent = new Intent(owner.requireContext(), MainActivity.class);
                intent.putExtra("isExpired", true);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(0x14000000);
                owner.startActivity(intent);
                // getActivity returns null once the fragment is detached, so finishAffinity runs
                // only while an activity is still there; it finishes this activity and those below
                // it in the task that share its affinity.
                Activity activity = owner.getActivity();
                if (activity != null) {
                    activity.finishAffinity();
                }
                return;
            }
            case 1: {
                DrawerFragment owner = fragment;
                // findNavController throws if the fragment is not hosted inside a navigation host.
                NavHostFragment.findNavController(owner).navigate(R.id.action_homeFragment_to_storageSelectionFragment, new Bundle());
                return;
            }
            default: {
                DrawerFragment owner = fragment;
                // The ID is passed on unchanged, even if the content resolver returns null for it.
                String string = Settings.Secure.getString(owner.requireContext().getContentResolver(), "android_id");
                ((LoginViewModel)owner.loginViewModel.getValue()).fetchLoginInfo(string);
                return;
            }
        }
    }
}
