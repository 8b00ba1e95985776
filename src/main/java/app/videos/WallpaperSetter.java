package app.videos;

import android.app.WallpaperManager;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Sets the frame at 2 s of the video at url as the device wallpaper. The choice itself is stored
 * by the view model's downloadWallpaper.
 */
public final class WallpaperSetter implements Runnable {
    public final VideosFragment fragment;
    public final String url;
    public final int position;

    public WallpaperSetter(VideosFragment fragment, String url, int position) {
        this.fragment = fragment;
        this.url = url;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(fragment.requireContext());
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(url, new HashMap<>());
                wallpaperManager.setBitmap(retriever.getFrameAtTime(2000000L, MediaMetadataRetriever.OPTION_CLOSEST));
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
