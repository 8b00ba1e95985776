/*
 * Lists launcher apps on the IO dispatcher as AppInfo rows. Each row carries the label, the
 * package name, PNG icon bytes, a false flag and the stored profile id.
 */
package app.systemapps

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import app.model3.AppInfo
import app.popup.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

/**
 * The apps installed on the device that have a launcher activity, as not-yet-allowed rows of the
 * selected profile, each with its icon as PNG bytes.
 */
class SystemAppsDataSource {
    suspend fun fetchApps(context: Context): List<AppInfo> = withContext(Dispatchers.IO) {
        val pm = context.packageManager
        // Without a stored profile id, the rows carry "0".
        val profileId = PreferenceStore(context).profileId ?: "0"
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // distinctBy keeps the first activity of each package, so an app with two launcher entries
        // gives one row.
        pm.queryIntentActivities(intent, 0)
            .distinctBy { it.activityInfo.packageName }
            .map { info ->
                AppInfo(info.loadLabel(pm).toString(), info.activityInfo.packageName, png(info.loadIcon(pm)), false, profileId)
            }
    }

    private fun png(icon: Drawable): ByteArray {
        // Icons without an intrinsic size report -1, so each side falls back to 1 pixel.
        val width = if (icon.intrinsicWidth > 0) icon.intrinsicWidth else 1
        val height = if (icon.intrinsicHeight > 0) icon.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        icon.setBounds(0, 0, width, height)
        icon.draw(Canvas(bitmap))
        return ByteArrayOutputStream().use {
            // PNG ignores the quality value. use closes the stream after its bytes are copied.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.toByteArray()
        }
    }
}
