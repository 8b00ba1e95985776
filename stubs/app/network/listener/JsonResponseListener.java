// Stand-in for Fast Android Networking's JSON-object request listener (not served here), under the
// name the app calls it by: the answer of a NetworkRequest, on the main thread.
package app.network.listener;

import app.network.error.NetworkError;

import org.json.JSONObject;

public interface JsonResponseListener {
    void onResponse(JSONObject response);

    void onError(NetworkError error);
}
