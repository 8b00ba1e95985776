package listeners;

/**
 * A choice from a media popup: the file, the chosen action and the row it came from.
 */
public interface OnMediaClickListener {
    void onMediaClick(String url, int action, int index);
}
