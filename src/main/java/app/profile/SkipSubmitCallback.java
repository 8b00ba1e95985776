/*
 * Handles the reply to the skip request as the other profile callbacks do. Success hides the
 * progress bar and logs in with the device id. Failure hides the bar and may toast the server's
 * message.
 */
package app.profile;

import android.view.View;
import android.widget.Toast;

import app.network.error.NetworkError;
import app.network.listener.JsonResponseListener;

import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkipSubmitCallback  implements JsonResponseListener {
   public final CompleteProfileFragment fragment;
   public SkipSubmitCallback(CompleteProfileFragment fragment ) {
          this.fragment=fragment;
   }

   @Override
   public void onResponse( JSONObject response) {
      fragment.binding.progressBar.setVisibility(View.GONE);
      // Login starts only after the skip request succeeds, using the fragment's deviceId.
      CompleteProfileFragment.loginViewModelOf(this.fragment).loginWithEmail(this.fragment.deviceId);
   }

   @Override
   public void onError( NetworkError error) {
          this.fragment.binding.progressBar.setVisibility(View.GONE);
          try {
              // A missing or non-JSON error body is ignored. Only a
              // message field produces a toast.
              if (error.errorBody == null) {
                  return;
              }
              JSONObject body = new JSONObject(error.errorBody);
              if (body.has("message")) {
                  // The value under "message" goes through toString, so non-string JSON values
                  // also show as text.
                  Object message = body.get("message");
                  Toast.makeText(fragment.requireContext(), message.toString(), Toast.LENGTH_SHORT).show();
              }
          } catch (JSONException e) {
              return;
          }

      }


}
