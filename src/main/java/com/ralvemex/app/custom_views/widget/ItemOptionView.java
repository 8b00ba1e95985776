/*
 * Coordinates a drag across registered drop targets: touchPoint, shared with dragLocation, holds
 * the latest finger position in this view's coordinates, and every other point is derived from it.
 * While dragging is true, onInterceptTouchEvent takes the gesture, onTouchEvent feeds moves to
 * handleMove and ends with handleDrop, and dispatchDraw paints the snapshot under the finger.
 * handleMove waits until the finger has travelled more than 10 px, then reports to each
 * non-rejected target; handleDrop hands the item to the first target hit in map order and resets
 * them all. dragging is only cleared here, so a drag starts by setting it, dragItem and
 * dropTargets from outside.
 */
package com.ralvemex.app.custom_views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.simiconnect.similauncher.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.dragdrop.DragPreviewHelper;
import app.dragdrop.DragZone;
import app.dragdrop.DropTarget;
import app.model3.LauncherItem;

/**
 * The drag layer over the desktop, dock and drawer. While an item is dragged it takes the touches,
 * draws the item's snapshot under the finger and tells the drop targets where the finger is.
 */
public class ItemOptionView extends FrameLayout {
    /**
     * Gates touch interception, child disallow requests and the snapshot drawing; cleared only by
     * handleDrop.
     */
    public boolean dragging;
    public boolean pendingDrop;
    /**
     * Sum of x and y distances the finger has moved, in pixels, accumulated only until
     * dragExceeded latches.
     */
    public float dragOffset;
    /**
     * Latches true once dragOffset passes 10 and stays so until handleDrop clears it.
     */
    public boolean dragExceeded;
    public LauncherItem dragItem;
    public DragZone dragZone;
    public DragZone dragAction;
    public final PointF touchPoint = new PointF();
    /**
     * The same object as touchPoint, so both names always read the same coordinates.
     */
    public final PointF dragLocation = touchPoint;
    public final PointF previousPoint = new PointF();
    public final PointF currentPoint = new PointF();
    /**
     * LinkedHashMap keeps registration order, which decides the winner when several targets
     * contain the finger on drop.
     */
    public final Map<DropTarget, DropState> dropTargets = new LinkedHashMap<>();
    /**
     * Not a separate overlay: it is this view itself.
     */
    public final View overlayView = this;
    public boolean popupMenuShowDirection = true;
    public Object itemPrimaryAction = "remove";
    public Object itemSecondaryAction = "info";
    public Object appPrimaryAction = "uninstall";
    public Object appSecondaryAction = "info";
    public boolean folderPreviewShown;
    public final PointF folderPreviewPoint = new PointF();
    public final Paint folderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint snapshotPaint = new Paint();

    public ItemOptionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Clears the flag a FrameLayout sets by default so this view's own drawing pass is not
        // skipped.
        setWillNotDraw(false);
        folderPaint.setColor(Color.WHITE);
        // Alpha 90 of 255 makes the folder preview circle a faint white; the snapshot is drawn at
        // 200 of 255, slightly see-through.
        folderPaint.setAlpha(90);
        snapshotPaint.setAlpha(200);
    }

    public LauncherItem getDragItem() {
        return dragItem;
    }

    /** Sets currentPoint to the finger in the view's coordinates. */
    public void highlightTarget(View view) {
        dragAction = dragZone;
        toViewPoint(view, currentPoint);
    }

    /**
     * Moves touchPoint from this view's coordinates into view's by adding this view's screen
     * offset and subtracting the target's; e.g. touch (100, 50), this view at (0, 80) and target
     * at (20, 200) give (80, -70).
     */
    public void toViewPoint(View view, PointF out) {
        int[] own = new int[2];
        int[] target = new int[2];
        getLocationOnScreen(own);
        view.getLocationOnScreen(target);
        out.set(touchPoint.x + own[0] - target[0], touchPoint.y + own[1] - target[1]);
    }

    /** Whether the point of this view lies inside the view. */
    public boolean hitTest(View view, int x, int y) {
        // A null view, or one that is INVISIBLE or GONE, never counts as hit.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] own = new int[2];
        int[] target = new int[2];
        getLocationOnScreen(own);
        view.getLocationOnScreen(target);
        // Target's top-left in this view's coordinates; left and top edges count as inside, right
        // and bottom do not, so a 100 px wide view at left 20 covers x 20 to 119.
        int left = target[0] - own[0];
        int top = target[1] - own[1];
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }

    public void showFolderPreviewAt(View view, float x, float y) {
        int[] own = new int[2];
        int[] target = new int[2];
        getLocationOnScreen(own);
        view.getLocationOnScreen(target);
        // The reverse of toViewPoint: x and y come in view's coordinates and are moved into this
        // view's, where dispatchDraw paints the circle.
        folderPreviewPoint.set(x + target[0] - own[0], y + target[1] - own[1]);
        folderPreviewShown = true;
        invalidate();
    }

    public void showAt(View view, float x, float y) {
        showFolderPreviewAt(view, x, y);
    }

    public void cancelFolderPreview() {
        folderPreviewShown = false;
        invalidate();
    }

    public void hide() {
        cancelFolderPreview();
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // While dragging, children cannot stop this view from intercepting, so the drag keeps
        // receiving the gesture.
        if (!dragging) {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Stored before any check so hitTest, handleDrop and the snapshot drawing all use this
        // event's position.
        touchPoint.set(event.getX(), event.getY());
        // A finger lifted right after the long-press never reaches onTouchEvent: drop here.
        int action = event.getActionMasked();
        // A touch outside the shown desktop options hides them and goes no further.
        View options = findViewById(R.id.desktop_option_view);
        if (action == MotionEvent.ACTION_DOWN && options != null && options.getVisibility() == VISIBLE && !hitTest(options, (int) event.getX(), (int) event.getY())) {
            options.setVisibility(INVISIBLE);
            return true;
        }
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handleDrop();
            return true;
        }
        // Returning true while dragging takes the rest of the gesture from the children and sends
        // later events to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchPoint.set(event.getX(), event.getY());
        // Outside a drag the touch is handled as a plain FrameLayout would.
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                handleMove();
                break;
            case MotionEvent.ACTION_UP:
                handleDrop();
                break;
            // A cancelled gesture still goes through handleDrop, so a target under the finger may
            // get onDrop and all targets are reset.
            case MotionEvent.ACTION_CANCEL:
                handleDrop();
                break;
        }
        // Saved after the move is handled so the next move's distance is measured from this event.
        previousPoint.set(touchPoint);
        // Redraws on each event so the snapshot follows the finger.
        invalidate();
        return true;
    }

    public void handleMove() {
        // One scratch point, overwritten for each target's coordinate conversion.
        PointF point = new PointF();
        if (!dragExceeded) {
            // Adds the x and y distances since the last event; e.g. moving from (0, 0) to (3, 4)
            // adds 7, so a second such move brings 14 and passes the 10 px threshold.
            dragOffset += Math.abs(touchPoint.x - previousPoint.x) + Math.abs(touchPoint.y - previousPoint.y);
            if (dragOffset > 10f) {
                dragExceeded = true;
                // On crossing the threshold each non-rejected target gets onDragCancel once,
                // before the reports below for the same event.
                for (Map.Entry<DropTarget, DropState> entry : dropTargets.entrySet()) {
                    if (!entry.getValue().rejected) {
                        toViewPoint(entry.getKey().getTargetView(), point);
                        entry.getKey().onDragCancel(dragZone, point);
                    }
                }
            }
        }
        for (Map.Entry<DropTarget, DropState> entry : dropTargets.entrySet()) {
            DropTarget target = entry.getKey();
            DropState state = entry.getValue();
            if (state.rejected) {
                continue;
            }
            // The converted point goes with every callback, while the hit test uses touchPoint in
            // this view's coordinates.
            toViewPoint(target.getTargetView(), point);
            boolean inside = hitTest(target.getTargetView(), (int) touchPoint.x, (int) touchPoint.y);
            // The drop targets take onDragExit as the finger comes onto them and onDragEnter as
            // it leaves (the edges start paging on the first and stop on the second).
            if (inside && !state.inside) {
                state.inside = true;
                target.onDragExit(dragZone, point);
            } else if (!inside && state.inside) {
                state.inside = false;
                target.onDragEnter(dragZone, point);
            }
            // onDragOver fires on every move while inside, including the move that first brings
            // the finger in.
            if (inside) {
                target.onDragOver(dragZone, point);
            }
        }
    }

    public void handleDrop() {
        PointF point = new PointF();
        boolean dropped = false;
        // Cleared first so the view stops intercepting and drawing the snapshot whatever the
        // targets do in onDrop.
        dragging = false;
        for (Map.Entry<DropTarget, DropState> entry : dropTargets.entrySet()) {
            DropTarget target = entry.getKey();
            // Only the first non-rejected target in map order whose view contains the finger gets
            // onDrop; if none is hit, no target receives the item.
            if (!dropped && !entry.getValue().rejected && hitTest(target.getTargetView(), (int) touchPoint.x, (int) touchPoint.y)) {
                toViewPoint(target.getTargetView(), point);
                target.onDrop(dragZone, point, dragItem);
                dropped = true;
            }
        }
        // Every target is reset, rejected ones included, and its inside flag cleared so the next
        // drag starts with no target entered.
        for (Map.Entry<DropTarget, DropState> entry : dropTargets.entrySet()) {
            entry.getValue().inside = false;
            entry.getKey().reset();
        }
        dragExceeded = false;
        dragOffset = 0;
        // Cleared only after onDrop has received it; dragZone and dragAction keep their values.
        dragItem = null;
        cancelFolderPreview();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (folderPreviewShown) {
            // Radius is 40 dp in pixels, e.g. 120 px at density 3.
            canvas.drawCircle(folderPreviewPoint.x, folderPreviewPoint.y, 40f * getResources().getDisplayMetrics().density, folderPaint);
        }
        if (dragging && DragPreviewHelper.snapshot != null) {
            // Centres the bitmap on the finger by subtracting half its width and height.
            canvas.drawBitmap(DragPreviewHelper.snapshot, touchPoint.x - DragPreviewHelper.snapshot.getWidth() / 2f,
                    touchPoint.y - DragPreviewHelper.snapshot.getHeight() / 2f, snapshotPaint);
        }
    }

    /**
     * Per-target flags: rejected targets are skipped by moves and the drop, and inside records
     * whether the finger was over the target at the last move.
     */
    public static class DropState {
        public boolean rejected;
        public boolean inside;
    }
}
