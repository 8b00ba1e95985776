// Stand-in for Fast Android Networking's JSON-object request listener, under the app's own
// obfuscated name: a = the answer, b = the error.
package x1;

import org.json.JSONException;
import org.json.JSONObject;

public interface c_2 {
    void a(JSONObject response);

    void b(v1.a_2 error) throws JSONException;
}
