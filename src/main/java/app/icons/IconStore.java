/*
 * Static helpers that write bitmaps as PNG files under the app's private icons folder, turn
 * drawables into bitmaps, turn intents into URI strings and convert dp to pixels. Each paired
 * method simply forwards to its partner.
 */
package app.icons;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Icon files of home items (named by item id) and the intent text stored with them.
 */
public class IconStore {

    /**
     * A null icon writes nothing. An existing file of the same name is overwritten, and an
     * IOException is only printed, so callers cannot tell that a write failed.
     */
    public static void save(Context context, Bitmap icon, String name) {
        if (icon == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "icons");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveIcon(Context context, Bitmap icon, String name) {
        save(context, icon, name);
    }

    public static Bitmap encode(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is clamped to 1 to keep
        // createBitmap from rejecting the size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return encode(drawable);
    }

    public static String toUri(Intent intent) {
        return intent == null ? "" : intent.toUri(0);
    }

    public static String intentToString(Intent intent) {
        return toUri(intent);
    }

    /** dp to px. */
    public static int toIconSize(int dp) {
        // Uses the system display density and truncates the result: 48 dp at density 2.75 gives
        // 132 px, and at 1.5 gives 72.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
