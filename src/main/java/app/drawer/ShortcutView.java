/*
 * Draws a launcher icon scaled to fit the view and centred, with its label on one line beneath it.
 * Setters store the new value and call invalidate so the next onDraw uses it; setIconSize also
 * requests layout. Holder creates one view.
 */
package app.drawer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextPaint;
import android.view.View;

import com.ralvemex.app.drawer.IconView;

import drawer.LabeledView;

/**
 * Launcher icon: the item's icon with its label centred under it.
 */
public class ShortcutView extends View implements LabeledView, IconView, DrawerItem {
    /**
     * In density-independent units; the constructor multiplies by screen density, so density 2.0
     * gives an iconSize of 96 px.
     */
    public static final int DEFAULT_SIZE = 48;
    public boolean labelVisible = true;
    public final Paint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Drawable icon;
    public String label = "";
    public int iconSize;

    public ShortcutView(Context context) {
        super(context);
        float density = Resources.getSystem().getDisplayMetrics().density;
        iconSize = (int) (DEFAULT_SIZE * density);
        labelPaint.setColor(Color.WHITE);
        // 12 times density is a dp-style size, so the label does not follow the user's font scale.
        labelPaint.setTextSize(12 * density);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        invalidate();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        // A null label becomes "", so onDraw's isEmpty check never meets null.
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At density 2, text size 24 gives textHeight 33.6; in a 100×140 view size is min(96, 100,
        // 106.4) = 96, left 2, top 5.2 cut to 5, label baseline 127.4. The max with 0 keeps size
        // non-negative in a very short view.
        float textHeight = labelVisible ? labelPaint.getTextSize() * 1.4f : 0f;
        int size = (int) Math.max(0, Math.min(iconSize, Math.min(getWidth(), getHeight() - textHeight)));
        int left = (getWidth() - size) / 2;
        int top = (int) Math.max(0, (getHeight() - size - textHeight) / 2);
        if (icon != null) {
            icon.setBounds(left, top, left + size, top + size);
            icon.draw(canvas);
        }
        if (labelVisible && !label.isEmpty()) {
            // A label wider than the view is cut with an ellipsis at its end.
            CharSequence text = TextUtils.ellipsize(label, (TextPaint) labelPaint, getWidth(), TextUtils.TruncateAt.END);
            canvas.drawText(text.toString(), getWidth() / 2f, top + size + labelPaint.getTextSize() * 1.1f, labelPaint);
        }
    }

    /**
     * Holds one new ShortcutView; itemView and view are the same object.
     */
    public static class Holder {
        public final ShortcutView itemView;
        public final ShortcutView view;

        public Holder(Context context) {
            this.itemView = new ShortcutView(context);
            this.view = this.itemView;
        }
    }
}
