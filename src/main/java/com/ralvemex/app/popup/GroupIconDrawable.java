/*
 * Draws a folder icon as a translucent white circle filling the smaller side of the bounds, with a
 * thin ring when pressed, and up to four child icons in a 2x2 grid inside it. A child without its
 * own icon is looked up through the current session config, but only when the app environment
 * exists. Each child icon's bounds are borrowed for drawing and restored afterwards, so that
 * Drawable keeps its own bounds for other users.
 */
package com.ralvemex.app.popup;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.bootstrap.AppEnvironment;
import app.model3.LauncherItem;
import app.model3.ResolvedApp;

/**
 * Folder icon: the first four children's icons on a round backdrop.
 */
public class GroupIconDrawable extends Drawable {
    public final LauncherItem group;
    public final int iconSize;
    public boolean highlighted;
    public boolean pressed;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    public GroupIconDrawable(LauncherItem group, int iconSize) {
        this.group = group;
        // iconSize is taken in dp and stored in pixels with the system display density; e.g. 48 at
        // density 2 gives 96, returned as the intrinsic width and height.
        this.iconSize = (int) (iconSize * Resources.getSystem().getDisplayMetrics().density);
        backgroundPaint.setColor(Color.WHITE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        RectF box = new RectF(bounds);
        float radius = Math.min(box.width(), box.height()) / 2f;
        // Base alpha 200 when highlighted, else 110, scaled by the drawable alpha; e.g. 110 at
        // alpha 128 gives 55 by integer division.
        backgroundPaint.setAlpha((highlighted ? 200 : 110) * alpha / 255);
        canvas.drawCircle(box.centerX(), box.centerY(), radius, backgroundPaint);
        if (pressed) {
            // Radius minus 2 keeps half of the 4 px stroke inside the circle's edge.
            canvas.drawCircle(box.centerX(), box.centerY(), radius - 2f, borderPaint);
        }
        if (group.children == null) {
            return;
        }
        float cell = radius * 0.7f;
        float gap = radius * 0.1f;
        int shown = 0;
        for (LauncherItem child : group.children) {
            // Stops at the fourth shown child or at the first null child, so children after a null
            // are not drawn.
            if (shown == 4 || child == null) {
                break;
            }
            Drawable icon = child.icon;
            if (icon == null && AppEnvironment.instance != null) {
                ResolvedApp app = AppEnvironment.getCurrentSessionConfig().findApp(child);
                icon = app == null ? null : app.icon;
            }
            // A child with no icon still takes a slot, leaving that grid cell empty.
            if (icon != null) {
                // Slot 0 is top-left, 1 top-right, 2 bottom-left and 3 bottom-right; cells of 0.7
                // radius with a 0.1 radius gap are centred, e.g. radius 50 gives cell 35, gap 5
                // and slot 1 starting at centerX + 2.5.
                float left = box.centerX() - cell - gap / 2f + (shown % 2) * (cell + gap);
                float top = box.centerY() - cell - gap / 2f + (shown / 2) * (cell + gap);
                Rect old = new Rect(icon.getBounds());
                icon.setBounds((int) left, (int) top, (int) (left + cell), (int) (top + cell));
                icon.draw(canvas);
                icon.setBounds(old);
            }
            shown++;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return iconSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return iconSize;
    }

    @Override
    public void setAlpha(int alpha) {
        // The alpha put on backgroundPaint here is replaced in draw, which reapplies the base
        // value scaled by this alpha.
        this.alpha = alpha;
        backgroundPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the background takes the filter; the ring and child icons are drawn without it.
        backgroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
