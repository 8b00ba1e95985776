// Stands in for Robolectric 4.18.1's own ShadowWallpaperManager (in its place by shadows= in
// src/test/resources/robolectric.properties): that one names android.app.wallpaper.WallpaperDescription,
// an SDK 36 class missing in android-all 15, so every WallpaperManager call died with NoClassDefFoundError.
// Only the members the app reaches (getInstance stays as Robolectric gives it); keeps the wallpaper set.
package com.ralvemex.app;

import android.app.Application;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
    private static Bitmap wallpaper;
    private static Application setIn;

    /** The wallpaper set in this test's application, as a bitmap; null when none was. */
    public static synchronized Bitmap getWallpaper() {
        return setIn == RuntimeEnvironment.getApplication() ? wallpaper : null;
    }

    private static synchronized void set(Bitmap bitmap) {
        wallpaper = bitmap;
        setIn = RuntimeEnvironment.getApplication();
    }

    @Implementation
    protected void setResource(int resid) {
        set(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resid));
    }

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        set(bitmap);
    }

    @Implementation
    protected void setStream(InputStream stream) {
        set(BitmapFactory.decodeStream(stream));
    }
}
