package addprofile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.simiconnect.similauncher.R;

/**
 * Directions from the add/edit profile form: back to a fresh profile list.
 */
public final class AddProfileFragmentDirections {
    private AddProfileFragmentDirections() {
    }

    public static NavDirections actionAddProfileFragmentToProfileFragment() {
        return new ActionOnlyNavDirections(R.id.action_addProfileFragment_to_profileFragment);
    }
}
