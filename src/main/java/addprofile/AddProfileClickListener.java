/*
 * A second action-coded click listener for the add-profile fragment: code 0 opens the device
 * settings screen, code 1 navigates up, and every other code opens the image-choice dialog. The
 * codes differ from AddProfileButtonListener, where 0 navigates up and 1 opens the dialog.
 */
package addprofile;

import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

public final class AddProfileClickListener implements View.OnClickListener {
    public final int action;
    public final AddProfileFragment fragment;

    public AddProfileClickListener(AddProfileFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.startActivity(new Intent("android.settings.SETTINGS"));
                return;
            case 1:
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
            default:
                this.fragment.showChooseImageDialog(this.fragment.requireContext());
                return;
        }
    }
}
