/*
 * Sets the bundled background as the system wallpaper only when the profile DAO returns no profile
 * for "1"; an IOException from the wallpaper manager is only printed.
 */
package app.base

import android.app.WallpaperManager
import com.simiconnect.similauncher.R
import java.io.IOException

suspend fun WallpaperSetCoroutine(context: BaseActivity){
    val result = context.profileLocalDataSource.profileDao.getProfile("1")
    if(result == null){
        val wpm = WallpaperManager.getInstance(context.applicationContext)
        try{
            wpm.setResource(R.raw.simi_background)
        }catch(e: IOException){
            e.printStackTrace()
        }
    }
}
