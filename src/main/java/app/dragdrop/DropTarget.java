/*
 * Contract for an area that can receive a dragged item. When a drag starts, the helper reads
 * getTargetView for highlighting and hit testing and stores the negation of acceptDrop as the
 * target's rejected flag.
 */
package app.dragdrop;

import android.graphics.PointF;
import android.view.View;

import app.model3.LauncherItem;

public interface DropTarget
{
    // Returns whether this target accepts the dragged item.
    boolean acceptDrop(DragZone dragZone, PointF absoluteXY, boolean itemInTarget, View draggedView, LauncherItem draggedItem);

    View getTargetView();

    void onDragEnter(DragZone dragZone, PointF absoluteXY);

    void onDragOver(DragZone dragZone, PointF absoluteXY);

    void onDragExit(DragZone dragZone, PointF absoluteXY);

    void onDrop(DragZone dragZone, PointF absoluteXY, LauncherItem draggedItem);

    void onDragCancel(DragZone dragZone, PointF absoluteXY);

    void reset();
}
