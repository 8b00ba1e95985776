/*
 * Handles the reply to the multipart profile submit. Success hides the progress bar and starts
 * login with the fragment's device id. Failure logs the error, hides the bar and may toast the
 * server's message.
 */
package app.profile;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.network.error.NetworkError;
import app.network.listener.JsonResponseListener;

import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubmitCallback  implements JsonResponseListener {
   public final CompleteProfileFragment fragment;
   public SubmitCallback(CompleteProfileFragment fragment) {
          this.fragment=fragment;
   }

   @Override
   public void onResponse( JSONObject response) {
      fragment.binding.progressBar.setVisibility(View.GONE);
      CompleteProfileFragment.loginViewModelOf(this.fragment).loginWithEmail(this.fragment.deviceId);
   }

   @Override
   public void onError( NetworkError error) {
      // The error message is logged before anything else, so it appears even when the body is
      // missing or not JSON.
      Log.e("******", "onError " + error.getMessage());
      fragment.binding.progressBar.setVisibility(View.GONE);
      // Without an error body there is nothing to parse, so only the log entry and the hidden bar
      // remain.
      if (error.errorBody == null) {
         return;
      }
      try {
         // An error body that does not parse as JSON is logged and produces no toast.
         // Only a message field produces a toast.
         JSONObject body = new JSONObject(error.errorBody);
         if(body.has("message")) {
            Object message = body.get("message");
            Toast.makeText(fragment.requireContext(), message.toString(), Toast.LENGTH_SHORT).show();
         }
      } catch (JSONException e) {
         Log.e("******", "onError body is not JSON", e);
      }

   }


}
