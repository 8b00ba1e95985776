// Stand-in for Fast Android Networking's request error (not served here), under the name the app
// calls it by: errorBody holds the server's answer to a rejected request (null when no answer
// came); the message tells connectionError, responseFromServerError or parseError apart.
package app.network.error;

public class NetworkError extends Exception {
    public String errorBody;

    public NetworkError(String message, String errorBody, Throwable cause) {
        super(message, cause);
        this.errorBody = errorBody;
    }
}
