// Stand-in for Fast Android Networking (not served here), under the names the app calls it by: a
// POST with a JSON body or a multipart form, handed on to OkHttp. It runs asynchronously and
// answers on the main thread with the JSON object the server returns. The URL is resolved against
// the base-URL setting (stubs.BaseUrl), so the placeholder hosts reach the configured server.
package app.network;

import android.os.Handler;
import android.os.Looper;

import app.network.error.NetworkError;
import app.network.listener.JsonResponseListener;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import stubs.BaseUrl;

public class NetworkRequest<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final RequestBuilder<?> builder;

    public NetworkRequest(RequestBuilder<?> builder) {
        this.builder = builder;
    }

    public void fetchJson(JsonResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Request.Builder request = new Request.Builder().url(BaseUrl.resolve(builder.url)).post(builder.body());
        for (Map.Entry<String, String> header : builder.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new NetworkError("connectionError", null, e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try (Response r = response) {
                    body = r.body() == null ? "" : r.body().string();
                }
                if (!response.isSuccessful()) {
                    main.post(() -> listener.onError(new NetworkError("responseFromServerError", body, null)));
                    return;
                }
                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    main.post(() -> listener.onError(new NetworkError("parseError", body, e)));
                    return;
                }
                main.post(() -> listener.onResponse(json));
            }
        });
    }

    public abstract static class RequestBuilder<T> {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        /** Kept as given; requests run in the order they are made. */
        public int priority;

        RequestBuilder(String url) {
            this.url = url;
        }

        public void addHeaders(Map<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
        }

        abstract RequestBody body();
    }

    public static class JsonBodyBuilder<T> extends RequestBuilder<T> {
        private String json = "{}";

        public JsonBodyBuilder(String url) {
            super(url);
        }

        public void setJsonBody(JSONObject body) {
            if (body != null) {
                json = body.toString();
            }
        }

        @Override
        RequestBody body() {
            return RequestBody.create(json, JSON);
        }
    }

    public static class MultipartBuilder<T> extends RequestBuilder<T> {
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();

        public MultipartBuilder(String url) {
            super(url);
        }

        public void addParameters(Map<String, String> parameters) {
            if (parameters != null) {
                this.parameters.putAll(parameters);
            }
        }

        public void addFiles(Map<String, File> files) {
            if (files != null) {
                this.files.putAll(files);
            }
        }

        @Override
        RequestBody body() {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                if (parameter.getValue() != null) {
                    form.addFormDataPart(parameter.getKey(), parameter.getValue());
                }
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                if (file.getValue() != null) {
                    String type = URLConnection.guessContentTypeFromName(file.getValue().getName());
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    form.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(file.getValue(), mediaType));
                }
            }
            return form.build();
        }
    }
}
