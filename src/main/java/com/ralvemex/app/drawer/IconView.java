package com.ralvemex.app.drawer;

import android.graphics.drawable.Drawable;

/**
 * A view that shows an icon drawable (ShortcutView).
 */
public interface IconView {
    Drawable getIcon();

    void setIcon(Drawable icon);
}
