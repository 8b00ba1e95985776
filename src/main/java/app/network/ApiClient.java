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
    private static String baseUrlOverride;

    private ApiClient() {
    }

    /** Used by tests only, to point the app at a server they start; null goes back to base_url. */
    public static void setBaseUrl(String baseUrl) {
        baseUrlOverride = baseUrl;
    }

    public static String getBaseUrl(Context context) {
        return baseUrlOverride != null ? baseUrlOverride : context.getString(R.string.base_url);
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
