package listeners;

/**
 * A row of a list or popup was tapped.
 */
public interface MediaItemClickListener {
    void onItemClick(int position);
}
