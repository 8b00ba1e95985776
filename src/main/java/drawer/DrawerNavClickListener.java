/*
 * A click listener for the drawer whose mode, fixed at construction, picks one of two actions.
 * Mode 0 opens ProfileActivity in a cleared new task and finishes the current activity's affinity
 * group; any other value navigates from home to the settings screen through the navigation graph.
 */
package drawer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.ui.drawer.DrawerFragment;

public final class DrawerNavClickListener implements android.view.View.OnClickListener {
    /**
     * Only 0 is tested, so every other value navigates to settings.
     */
    public final int mode;
    public final DrawerFragment fragment;

    public DrawerNavClickListener(DrawerFragment drawerFragment, int mode) {
        this.mode = mode;
        this.fragment = drawerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Fragment owner = fragment;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                Intent intent = new Intent(owner.requireActivity(), ProfileActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(0x14000000);
                owner.startActivity(intent);
                Activity activity = owner.getActivity();
                // Null once detached, hence the check before finishAffinity.
                if (activity != null) {
                    activity.finishAffinity();
                }
                return;
            }
            default: {
                DrawerFragment owner = fragment;
                // Uses the navigation controller of the enclosing host; an empty Bundle means no
                // arguments.
                NavHostFragment.findNavController(owner).navigate(R.id.action_homeFragment_to_settingFragment, new Bundle());
            }
        }
    }
}
