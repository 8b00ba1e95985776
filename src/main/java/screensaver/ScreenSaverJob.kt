package screensaver

import android.view.View
import app.base.MuteLoopOnPreparedListener
import com.bumptech.glide.Glide
import com.ralvemex.app.ui.screen_saver.ScreenSaverActivity
import com.simiconnect.similauncher.R

/**
 * Shows the stored screen saver (Room row "1"): a video plays muted and looping, an image fills
 * the screen; with none stored the bundled default image shows.
 */
suspend fun ScreenSaverJob(activity: ScreenSaverActivity) {
    val screenSaver = activity.getProfileLocalDataSource().profileDao.getScreenSaver("1")
    val binding = activity.binding
    val url = screenSaver?.screenSaverUrl
    if (url != null && screenSaver.type?.contains("image") == false) {
        binding.imgBannerAd.visibility = View.GONE
        binding.videoBannerAd.visibility = View.VISIBLE
        binding.videoBannerAd.setOnPreparedListener(MuteLoopOnPreparedListener.INSTANCE)
        binding.videoBannerAd.setVideoPath(url)
        binding.videoBannerAd.start()
    } else {
        binding.videoBannerAd.visibility = View.GONE
        binding.imgBannerAd.visibility = View.VISIBLE
        if (url != null) {
            Glide.with(activity).load(url).into(binding.imgBannerAd)
        } else {
            binding.imgBannerAd.setImageResource(R.drawable.create_screeensaver_one)
        }
    }
}
