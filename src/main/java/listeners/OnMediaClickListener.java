package listeners;

/**
 * A stored media entry was chosen (itemIndex 0 wallpaper, 1 screen saver).
 */
public interface OnMediaClickListener {
    void onMediaClick(String url, int position, int itemIndex);
}
