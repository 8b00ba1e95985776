/*
 * Runnable that calls the view model's downloadWallpaper for the captured URL and then sets a
 * still frame of that video as the wallpaper. The captured viewType indexes the fragment's
 * mediaList to pick the type string sent with the download call, which runs before any frame is
 * read.
 */
package app.allmedia;

import android.app.WallpaperManager;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public final class AllMediaFragment$setVideoLive$1 implements Runnable {
    public final AllMediaFragment this$0;
    public final String $url;
    public final int $viewType;

    @Override
    public final void run() {
        AllMediaFragment allMediaFragment = this.this$0;
        String url = this.$url;
        int viewType = this.$viewType;
        try {
            int startIndex = AllMediaFragment.START_INDEX;
            // An out-of-range viewType throws here and lands in the outer catch, so no wallpaper
            // is set.
            allMediaFragment.getViewModel().downloadWallpaper(url, String.valueOf(allMediaFragment.mediaList.get(viewType).getType()));
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(allMediaFragment.requireContext());
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(url, new HashMap());
                // Frame at 2 seconds, closest frame
                wallpaperManager.setBitmap(mediaMetadataRetriever.getFrameAtTime(2000000L, 2));
            } finally {
                // Runs in finally so the retriever is freed even if setDataSource or
                // getFrameAtTime throws.
                mediaMetadataRetriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AllMediaFragment$setVideoLive$1(AllMediaFragment allMediaFragment, String url, int viewType) {
        this.this$0 = allMediaFragment;
        this.$url = url;
        this.$viewType = viewType;
    }
}
