// Stand-in for Fast Android Networking, under the app's own obfuscated names (the same request as
// app.network.NetworkRequest): c_3 = multipart builder (b = files, c = parameters, a = headers,
// field a = priority), d_2 = JSON body builder (b = body, a = headers, field a = priority),
// e = fetch the JSON answer.
package t1;

import app.network.NetworkRequest;
import app.network.error.NetworkError;
import app.network.listener.JsonResponseListener;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 extends NetworkRequest<Object> {
    public c_2(NetworkRequest.RequestBuilder<?> builder) {
        super(builder);
    }

    public final void e(x1.c_2 listener) {
        fetchJson(new JsonResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                listener.a(response);
            }

            @Override
            public void onError(NetworkError error) {
                try {
                    listener.b(new v1.a_2(error));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    public static class c_3 extends NetworkRequest.MultipartBuilder<Object> {
        public int a;

        public c_3(String url) {
            super(url);
        }

        public final void b(Map<String, File> files) {
            addFiles(files);
        }

        public final void c(Map<String, String> parameters) {
            addParameters(parameters);
        }

        public final void a(Map<String, String> headers) {
            addHeaders(headers);
        }
    }

    public static class d_2 extends NetworkRequest.JsonBodyBuilder<Object> {
        public int a;

        public d_2(String url) {
            super(url);
        }

        public final void b(JSONObject body) {
            setJsonBody(body);
        }

        public final void a(Map<String, String> headers) {
            addHeaders(headers);
        }
    }
}
