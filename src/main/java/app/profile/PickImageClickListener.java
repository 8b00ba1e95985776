/*
 * One listener type serves two buttons on the complete-profile screen, told apart by mode, and
 * acts through the fragment it was built with.
 */
package app.profile;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;

/**
 * Complete-profile clicks: mode 0 opens the image picker for pickImageRequestCode, any other mode
 * goes back.
 */
public final class PickImageClickListener implements View.OnClickListener {
    public final CompleteProfileFragment fragment;
    public final int mode;

    public PickImageClickListener(CompleteProfileFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Sets the same images URI together with an image MIME type, so the picker offers only
            // images.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // The picked image comes back through the fragment's result callback under
            // pickImageRequestCode.
            fragment.startActivityForResult(intent, fragment.pickImageRequestCode);
        } else {
            // Pops the fragment's navigation back stack by one step.
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
