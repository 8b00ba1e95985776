/*
 * Starts a drag by drawing the view into a bitmap with any label blanked and keeping that bitmap
 * in the static snapshot. It then loads the shared overlay in HomeFragment.itemOptionView with the
 * item, the zone and the start point. Each registered drop target is asked once, through
 * acceptDrop, whether it takes the item, and the negated answer is kept as that target's rejected
 * flag. Last, the overlay redraws and the optional listener gets onDragStart.
 */
package app.dragdrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralvemex.app.custom_views.widget.ItemOptionView;
import com.ralvemex.app.ui.home.HomeFragment;

import drawer.LabeledView;
import app.launcher.item.ItemDragListener;
import app.model3.LauncherItem;

import java.util.Map;

public final class DragPreviewHelper
{
    /**
     * Holds the latest drag image; each call overwrites it, and because it is static every caller
     * shares it.
     */
    public static Bitmap snapshot;


    // Starts dragging the given view's item on the home screen.
    public static void showDragPreview(View dragView, LauncherItem dragItem, DragZone dragZone, ItemDragListener dragListener)
    {
        // Take a snapshot image of the specified view (to visualize the user that he is dragging an item).
        Bitmap snapshot = Bitmap.createBitmap(dragView.getWidth(), dragView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(snapshot);
        String text = null;

        if (dragView instanceof LabeledView)
        {
            LabeledView labeledView = (LabeledView)dragView;
            text = labeledView.getLabel();
            labeledView.setLabel(" ");
        }


        // Lays the view out again at the origin at its current size before drawing. The parent's
        // requestLayout below then asks for a fresh layout, so the view must have a parent.
        dragView.layout(0, 0, dragView.getWidth(), dragView.getHeight());
        dragView.draw(canvas);

        if (dragView instanceof LabeledView)
        {
            ((LabeledView)dragView).setLabel(text);
        }

        dragView.getParent().requestLayout();
        DragPreviewHelper.snapshot = snapshot;


        // Prepare the overlay view to represent the drag item.
        ItemOptionView itemOptionView = HomeFragment.itemOptionView;

        // The zone has to be stored before the loop, because the loop passes the overlay's
        // dragZone, not the argument, to acceptDrop.
        itemOptionView.dragging = true;
        itemOptionView.pendingDrop = false;
        itemOptionView.dragOffset = 0;
        itemOptionView.dragItem = dragItem;
        itemOptionView.dragZone = dragZone;
        itemOptionView.previousPoint.set(itemOptionView.touchPoint);

        Map<DropTarget, ItemOptionView.DropState> dropTargets = itemOptionView.dropTargets;

        // Let every drop target decide whether it accepts the dragged item.
        for (Map.Entry<DropTarget, ItemOptionView.DropState> entry : dropTargets.entrySet())
        {
            itemOptionView.highlightTarget(entry.getKey().getTargetView());
            ItemOptionView.DropState dropState = entry.getValue();
            // hitTest gets the touch point truncated toward zero (12.7 becomes 12), while
            // acceptDrop gets the overlay's currentPoint rather than touchPoint.
            dropState.rejected = !entry.getKey().acceptDrop(
                itemOptionView.dragZone,
                itemOptionView.currentPoint,
                itemOptionView.hitTest(
                    entry.getKey().getTargetView(),
                    (int)itemOptionView.touchPoint.x,
                    (int)itemOptionView.touchPoint.y),
                dragView,
                dragItem);
        }

        itemOptionView.overlayView.invalidate();


        // The listener is optional and runs only after the overlay state and every target's
        // rejected flag are in place.
        if (dragListener != null)
        {
            dragListener.onDragStart(dragItem, dragView);
        }
    }
}
