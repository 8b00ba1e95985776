package listeners;

/**
 * A tap on a list row, by position.
 */
public interface MediaItemClickListener {
    void onItemClick(int position);
}
