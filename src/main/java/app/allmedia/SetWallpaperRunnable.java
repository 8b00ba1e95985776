package app.allmedia;

/**
 * Sets a frame of the video at url as the wallpaper, off the main thread; the work is
 * AllMediaFragment$setVideoLive$1's.
 */
public final class SetWallpaperRunnable implements Runnable {
    public final Runnable work;

    public SetWallpaperRunnable(AllMediaFragment fragment, String url, int position) {
        this.work = new AllMediaFragment$setVideoLive$1(fragment, url, position);
    }

    @Override
    public void run() {
        work.run();
    }
}
