/*
 * Handles the outcome of the create-profile request that carries an image. Method a dismisses the
 * AppUtils dialog, toasts any "message" field and navigates to the profile screen. Method b logs
 * the error's message, dismisses the dialog, then tries to toast a "message" parsed from the
 * string in error.q. It stops silently when that string is null, is not JSON, or has no message.
 */
package addprofile;

import android.util.Log;
import android.widget.Toast;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.popup.AppUtils;

public final class CreateProfileWithImageCallback implements x1.c_2 {
    public final AddProfileFragment fragment;

    public CreateProfileWithImageCallback(AddProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(JSONObject response) {
        try {
            AppUtils.INSTANCE.dismissDialog();
            // Requires a non-null response, because has is called on it directly with no null
            // check first.
            if (response.has("message")) {
                Toast.makeText(this.fragment.requireContext(), response.get("message").toString(), Toast.LENGTH_SHORT).show();
            }
            androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(AddProfileFragmentDirections.actionAddProfileFragmentToProfileFragment());
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so a has or get failure propagates
            // without being declared.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void b(v1.a_2 error) throws JSONException {
        // Logging comes first, so the error message is recorded even when the body cannot be
        // parsed.
        Log.e("******", "onError " + error.getMessage());
        AppUtils.INSTANCE.dismissDialog();
        String body = error.q;
        if (body == null) {
            return;
        }
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(body);
        } catch (JSONException e) {
            // For a malformed body the method returns without a toast; the dialog has already been
            // dismissed.
            return;
        }
        if (jSONObject.has("message")) {
            Toast.makeText(this.fragment.requireContext(), jSONObject.get("message").toString(), Toast.LENGTH_SHORT).show();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
