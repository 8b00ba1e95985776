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
        // Unregisters first so the items are built once, not on every later layout pass.
        optionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Splits the inner width into three columns with integer division, e.g. (1080 - 2 * 48) /
        // 3 = 328 px.
        int width = (optionView.getWidth() - sidePadding * 2) / 3;

        ArrayList<IconLabelItem> firstItems = new ArrayList<>();
        // The first adapter receives an empty list.
        optionView.actionAdapters[0].set(firstItems);
        optionView.actionAdapters[0].withOnClickListener(itemCallback);

        ArrayList<IconLabelItem> secondItems = new ArrayList<>();
        IconLabelItem widgetItem = new IconLabelItem(optionView.getContext(), R.drawable.ic_dashboard, R.string.widget);
        widgetItem.withIdentifier(R.string.widget);
        widgetItem.clickListener = null;
        // As a colour int, -1 is opaque white; the same holds for tintColor below.
        widgetItem.textColor = -1;
        widgetItem.iconSize = UiUtils.dpToPx(36);
        widgetItem.tintColor = -1;
        widgetItem.drawablePadding = UiUtils.dpToPx(4);
        widgetItem.drawableGravity = Gravity.TOP;
        // Each tile is one third of the padded width, taken from the measured width.
        widgetItem.iconWidth = width;
        widgetItem.textGravity = Gravity.CENTER;
        secondItems.add(widgetItem);
        optionView.actionAdapters[1].set(secondItems);
        optionView.actionAdapters[1].withOnClickListener(itemCallback);

        ((ViewGroup.MarginLayoutParams) ((View) (optionView.actionViews[0].getParent()))
                .getLayoutParams()).topMargin = UiUtils.dpToPx(AppEnvironment.getDefaultConfigStore()
                .getBool(R.string.pref_key__search_bar_enable, true) ? 36.0F : 4.0F);
    }
}
