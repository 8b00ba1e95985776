package app.video;

import android.content.Context;

/**
 * The path a VideoView plays for a stored background video. The VideoView streams http itself.
 */
public class VideoPathResolver {
    public final Context context;

    public VideoPathResolver(Context context) {
        this.context = context;
    }

    public String resolvePath(String url) {
        return url;
    }

    public String resolve(String url) {
        return resolvePath(url);
    }
}
