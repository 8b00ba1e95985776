// Stand-in for Fast Android Networking's request error, under the app's own obfuscated name:
// q is the server's answer to a rejected request (null when no answer came).
package v1;

import app.network.error.NetworkError;

public class a_2 extends NetworkError {
    public final String q;

    public a_2(NetworkError error) {
        super(error.getMessage(), error.errorBody, error.getCause());
        this.q = error.errorBody;
    }
}
