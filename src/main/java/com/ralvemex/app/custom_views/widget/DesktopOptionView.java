/*
 * Builds a vertical stack of two horizontal RecyclerViews, each bound to its own FastItemAdapter
 * of IconLabelItem tiles, and routes tile clicks to one Listener. The click handler is not
 * attached to the adapters here: it is handed, with an 8 dp value, to a global-layout listener on
 * this view's tree. Each click is matched by the item's identifier against three string resource
 * ids, and the registered listener decides what that action does. Until a listener is set, every
 * click returns false and is left unhandled.
 */
package com.ralvemex.app.custom_views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.simiconnect.similauncher.R;

import app.drawer.DesktopLayoutListener;
import app.drawer.IconLabelItem;
import app.drawer.StarIconRunnable;
import app.popup.UiUtils;

/**
 * The desktop edit bar: two rows of tiles; "remove page" removes an empty page, "set home page"
 * stores this page as the home page and the "widget" tile adds a widget.
 */
public class DesktopOptionView extends FrameLayout {
    /**
     * Index 0 is the top row and index 1 the bottom row, matched to actionViews by position; the
     * generic array creation needs the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    public final FastItemAdapter<IconLabelItem>[] actionAdapters = new FastItemAdapter[]{new FastItemAdapter<IconLabelItem>(), new FastItemAdapter<IconLabelItem>()};
    /**
     * The same array object as actionAdapters, not a copy, so a write through either name is seen
     * through both.
     */
    public final FastItemAdapter<IconLabelItem>[] adapters = actionAdapters;
    /**
     * Filled by the constructor with one RecyclerView per adapter at the same index.
     */
    public final RecyclerView[] actionViews = new RecyclerView[2];
    public Listener listener;

    public DesktopOptionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        // Each row scrolls horizontally, fills the width and wraps its height, so the bar is as
        // tall as both rows together.
        for (int i = 0; i < 2; i++) {
            actionViews[i] = new RecyclerView(context);
            actionViews[i].setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            actionViews[i].setAdapter(actionAdapters[i]);
            rows.addView(actionViews[i], new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        com.mikepenz.fastadapter.listeners.OnClickListener<IconLabelItem> itemClick = new com.mikepenz.fastadapter.listeners.OnClickListener<IconLabelItem>() {
            @Override
            public boolean onClick(View v, IAdapter<IconLabelItem> adapter, IconLabelItem item, int position) {
                // Each branch needs a non-null listener; true marks the click handled, while an
                // unknown identifier or a missing listener falls through to false.
                if (listener != null && item.getIdentifier() == R.string.widget) {
                    listener.onAddWidget();
                    return true;
                }
                if (listener != null && item.getIdentifier() == R.string.remove_page) {
                    listener.onRemovePage();
                    return true;
                }
                if (listener != null && item.getIdentifier() == R.string.set_home_page) {
                    listener.onSavePosition();
                    // Posted rather than run at once, so the star update runs on a later pass of
                    // the UI loop, after onSavePosition has returned.
                    post(new StarIconRunnable(DesktopOptionView.this, true));
                    return true;
                }
                return false;
            }
        };
        // The click listener and 8 dp in pixels go to DesktopLayoutListener, which is registered
        // for every global layout of this view's tree.
        getViewTreeObserver().addOnGlobalLayoutListener(new DesktopLayoutListener(this, UiUtils.dpToPx(8f), itemClick));
    }

    public void setDesktopOptionViewListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onSavePosition();

        void onAddWidget();

        void onOpenSettings();

        void onOpenDesktopSettings();

        void onRemovePage();
    }
}
