package listeners;

/**
 * A wallpaper or screen saver picked from a popup, by its URL.
 */
public interface ScreenSaverItemListener {
    void onScreenSaverClick(String url);
}
