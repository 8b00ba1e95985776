package listeners;

/**
 * A wallpaper or screen saver entry was chosen.
 */
public interface ScreenSaverItemListener {
    void onScreenSaverClick(String url);
}
