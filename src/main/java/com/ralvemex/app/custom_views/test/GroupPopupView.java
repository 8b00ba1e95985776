/*
 * Shows a group's contents as a card over the launcher and closes it with a circular shrink. The
 * constructor inflates the card and leaves both the card and the outer frame invisible.
 * animateReveal plays the closing animation; when it ends, it hides both views, calls
 * dismissListener and clears the cell container. The public fields shown, centerX, centerY and
 * revealAnimator must be set before animateReveal does anything. openItem replaces a one-child
 * group with its child on the current desktop page, or otherwise removes the item view and hands
 * the item to the drag listener.
 */
package com.ralvemex.app.custom_views.test;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.custom_views.widget.CellContainer;
import com.ralvemex.app.ui.home.HomeFragment;

import app.bootstrap.AppEnvironment;

import app.launcher.item.ItemDragListener;

import android.widget.FrameLayout;

import app.model3.LauncherItem;

import app.ui.popup.DismissPopupClickListener;

import app.popup.UiUtils;

public class GroupPopupView
        extends FrameLayout {

    public CellContainer cellContainer;
    public CardView card;
    public boolean shown;
    public Animator revealAnimator;
    public PopupWindow.OnDismissListener dismissListener;
    public int centerX;
    public int centerY;
    public TextView label;

    public final static int ZERO = 0;

    public GroupPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout preview, config reads and inflation are skipped and the fields stay null.
        if (!isInEditMode()) {
            // folder background color
            int cardColor = AppEnvironment.getDefaultConfigStore().getFolderBackgroundColor();

            // initial card layout label and container
            this.card = (CardView) LayoutInflater.from(getContext()).inflate(R.layout.view_group_popup, this, false);
            int alpha = Color.alpha(cardColor);
            card.setCardBackgroundColor(cardColor);
            // A fully transparent background drops the elevation, so no shadow outlines a card
            // that cannot be seen.
            if (alpha == GroupPopupView.ZERO) {
                card.setCardElevation(GroupPopupView.ZERO);
            }

            this.cellContainer = card.findViewById(R.id.group);

            bringToFront();
            // The full-size frame passes clicks its children do not consume to
            // DismissPopupClickListener.
            setOnClickListener(new DismissPopupClickListener(this));
            addView(card);
            card.setVisibility(View.INVISIBLE);
            setVisibility(View.INVISIBLE);
            this.label = card.findViewById(R.id.group_popup_label);
        }
    }

    public void animateReveal() {
        if (!shown) {
            return;
        }
        // A null revealAnimator makes the call do nothing, so an animator must already be
        // assigned. The old one is only checked to see whether a close is already running, and is
        // then replaced.
        if (revealAnimator != null) {
            if (revealAnimator.isRunning()) {
                // animation already running
                return;
            }

            // Ten times the configured speed is used for both the fade and the reveal, e.g. speed
            // 40 gives 400 ms.
            final long duration = AppEnvironment.getDefaultConfigStore().getAnimationSpeed() * 10;
            UiUtils.fadeOut(duration, cellContainer);

            // The circle shrinks from the card's longer side to half the icon size in pixels, e.g.
            // a 600 by 400 card with 48 dp icons goes from 600 down to dpToPx(24).
            final int endRadius = UiUtils.dpToPx(AppEnvironment.getDefaultConfigStore().getIconSize() / 2);
            final int initialRadius = Math.max(card.getWidth(), card.getHeight());

            revealAnimator =
                    ViewAnimationUtils.createCircularReveal(card, centerX, centerY, initialRadius, endRadius);
            // The reveal starts just after half the fade, e.g. 201 ms into a 400 ms fade, so the
            // contents are partly faded before the card shrinks.
            revealAnimator.setStartDelay((duration / 2) + 1);
            revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            revealAnimator.setDuration(duration);
            revealAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The card and frame are hidden and shown is reset before dismissListener
                    // runs. The child views are removed only afterwards, so they are still present
                    // during onDismiss.
                    card.setVisibility(View.INVISIBLE);
                    shown = false;
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }

                    cellContainer.removeAllViews();
                    setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            revealAnimator.start();
        }
    }


// a group with a single child is replaced on the desktop by that child
public void openItem(ItemDragListener dragListener, final LauncherItem item, final View view) {
    if (item.children.size() == 1) {
        // A one-child group whose child is not found among the session's apps is left as it is.
        if (AppEnvironment.getCurrentSessionConfig().findApp(item.children.get(0)) != null) {
            // The child is looked up on the page by its random id and takes over the group's badge
            // and unread counts.
            LauncherItem newItem =
                    HomeFragment.pageItems.findItemByTime(item.children.get(0).getRandomId());
            newItem.badgeCount = item.badgeCount;
            newItem.unreadCount = item.unreadCount;
            newItem.count = 2;
            HomeFragment.pageItems.updateItem(newItem);
            // The child is written to the current desktop page before the group item is deleted.
            HomeFragment.pageItems.upsertItem(newItem,
                    HomeFragment.desktop.getCurrentItem(), 2);
            HomeFragment.pageItems.updateItemState(newItem, 2);
            HomeFragment.pageItems.deleteItem(item, false);

            // The group's view is removed, and the child is passed to onDragOver with the counts
            // it took over.
            dragListener.removeItemView(view, false);
            dragListener.onDragOver(newItem, newItem.badgeCount,
                    newItem.unreadCount);
        }
    }
    else {
        // Groups with zero or several children are handed on unchanged after their view is
        // removed.
        dragListener.removeItemView(view, false);
        dragListener.onDragOver(item, item.badgeCount, item.unreadCount);
    }
}
}
