/*
 * Swaps the icon of the option at position 1 in the view's first adapter between a filled and an
 * outlined star, then refreshes that one item.
 */
package app.drawer;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.custom_views.widget.DesktopOptionView;

public class StarIconRunnable implements Runnable {
    public final DesktopOptionView view;
    public final boolean starred;

    public StarIconRunnable(DesktopOptionView view, boolean starred) {
        this.view = view;
        this.starred = starred;
    }

    @Override
    public void run() {

        if (this.starred) {
            view.adapters[0].getAdapterItem(1).icon = view.getContext()
                    .getResources().getDrawable(R.drawable.ic_star);
        } else {
            view.adapters[0].getAdapterItem(1).icon = view.getContext()
                    .getResources().getDrawable(R.drawable.ic_star_border);
        }
        // A range of one starting at 1 redraws only the star entry, not the whole list.
        view.adapters[0].notifyAdapterItemRangeChanged(1, 1,null);
    }
}
