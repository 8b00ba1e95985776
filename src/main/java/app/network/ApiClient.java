package app.network;

import android.content.Context;

import com.simiconnect.similauncher.R;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiService against the server named by the string resource base_url.
 */
public final class ApiClient {

    private ApiClient() {
    }

    /**
     * The base_url setting; the system property of the same name, where a test or the start
     * command sets it, points the app at the replacement server it started.
     */
    public static String getBaseUrl(Context context) {
        String override = System.getProperty("base_url");
        String base = override != null && !override.isEmpty() ? override : context.getString(R.string.base_url);
        return base.endsWith("/") ? base : base + "/";
    }

    public static ApiService create(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
