package listeners;

/**
 * A row's checkbox turned on or off.
 */
public interface OnItemCheckedListener {
    void onItemChecked(boolean checked);
}
