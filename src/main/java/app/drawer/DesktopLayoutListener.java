/*
 * Builds the desktop option bar's tiles once its view has been laid out and its width is known.
 * onGlobalLayout unregisters itself and splits the usable width into thirds. It fills the view's
 * first action adapter with two tiles and its second with one, attaches the shared click callback
 * to both, and sets the top margin of the bar's container by the search-bar preference. Every tile
 * comes from tile(), so all share one styling.
 */
package app.drawer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.custom_views.widget.DesktopOptionView;

import app.bootstrap.AppEnvironment;
import app.popup.UiUtils;

import java.util.ArrayList;

public class DesktopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DesktopOptionView optionView;
    public final int sidePadding;
    public final com.mikepenz.fastadapter.listeners.OnClickListener<IconLabelItem> itemCallback;

    public DesktopLayoutListener(DesktopOptionView optionView, int sidePadding, com.mikepenz.fastadapter.listeners.OnClickListener<IconLabelItem> itemCallback) {
        this.optionView = optionView;
        this.sidePadding = sidePadding;
        this.itemCallback = itemCallback;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the tiles are built on the first layout pass only; left registered,
        // every later layout would rebuild the adapters.
        optionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Each tile gets a third of the width inside the side padding, with integer division; a
        // 1080 px view with 30 px padding gives (1080 - 60) / 3 = 340 px.
        int width = (optionView.getWidth() - sidePadding * 2) / 3;

        ArrayList<IconLabelItem> firstItems = new ArrayList<>();
        // The first adapter holds "remove page" (0) and "set home page" (1, a filled star when this
        // page is the stored home page; StarIconRunnable swaps it each time the bar shows).
        firstItems.add(tile(R.drawable.ic_delete, R.string.remove_page, width));
        firstItems.add(tile(R.drawable.ic_star_border, R.string.set_home_page, width));
        optionView.actionAdapters[0].set(firstItems);
        optionView.actionAdapters[0].withOnClickListener(itemCallback);

        ArrayList<IconLabelItem> secondItems = new ArrayList<>();
        secondItems.add(tile(R.drawable.ic_dashboard, R.string.widget, width));
        optionView.actionAdapters[1].set(secondItems);
        optionView.actionAdapters[1].withOnClickListener(itemCallback);

        ((ViewGroup.MarginLayoutParams) ((View) (optionView.actionViews[0].getParent()))
                .getLayoutParams()).topMargin = UiUtils.dpToPx(AppEnvironment.getDefaultConfigStore()
                .getBool(R.string.pref_key__search_bar_enable, true) ? 36.0F : 4.0F);
    }

    /** A tile of the bar; the label's string id is also its identifier for the click callback. */
    private IconLabelItem tile(int icon, int label, int width) {
        IconLabelItem item = new IconLabelItem(optionView.getContext(), icon, label);
        item.withIdentifier(label);
        // -1 as an ARGB colour int is opaque white, used here for both the label and the icon
        // tint.
        item.textColor = -1;
        item.iconSize = UiUtils.dpToPx(36);
        item.tintColor = -1;
        item.drawablePadding = UiUtils.dpToPx(4);
        item.drawableGravity = Gravity.TOP;
        // In bindView iconWidth sets the width of the whole tile view, not just the icon.
        item.iconWidth = width;
        item.textGravity = Gravity.CENTER;
        return item;
    }
}
