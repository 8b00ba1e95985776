/*
 * Runnable that swaps a lock icon in the first action adapter of a desktop option view. It chooses
 * the locked or unlocked drawable, assigns it to the item at position 2, and notifies a change for
 * that one position so only that row is rebound.
 */
package app.drawer;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.custom_views.widget.DesktopOptionView;

public class LockIconUpdater implements Runnable {

    public final DesktopOptionView optionView;
    public final boolean locked;

    public LockIconUpdater(DesktopOptionView optionView, boolean locked) {
        this.optionView = optionView;
        this.locked = locked;
    }

    @Override
    public void run() {
        if (locked) {
            optionView.actionAdapters[0].getAdapterItem(2).icon =
                    optionView.getContext().getResources().getDrawable(R.drawable.ic_lock);
        } else {
            optionView.actionAdapters[0].getAdapterItem(2).icon =
                    optionView.getContext().getResources().getDrawable(R.drawable.ic_lock_open);
        }
        optionView.actionAdapters[0].notifyAdapterItemRangeChanged(2, 1, null);
    }
}
