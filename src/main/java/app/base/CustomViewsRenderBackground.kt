/*
 * Picks the home screen background from the locally stored profile with key "1". With no profile
 * it shows the bundled home_background drawable. A profile whose type lacks "image" plays a video
 * from a resolved local path, and any other profile has Glide load its backgroundUrl into the
 * image view. Each branch makes one of the two views visible and sets the other to GONE.
 */
package app.base

import android.view.View
import androidx.core.content.ContextCompat
import app.model3.Profile
import com.bumptech.glide.Glide
import com.simiconnect.similauncher.R
import app.video.VideoPathResolver

class CustomViewsRenderBackground(private val fragment: CustomViewsFragment) {

    /**
     * The profile is read again inside each branch, and those reads use !!, so they rely on the
     * record found by the first read still being there.
     */
    suspend fun renderBackground() {
        val profile = fragment.getProfileLocalDataSource().profileDao.getProfile("1")
        if(null==profile){
            // No stored profile: show the default background image
            fragment.mBinding.backgroundImage.visibility = View.VISIBLE
            fragment.mBinding.backgroundVideo.visibility = View.GONE
            fragment.mBinding.backgroundImage.background = ContextCompat.getDrawable(fragment.requireContext(),
                R.drawable.home_background)
            return
        }else{
            val profile: Profile = fragment.getProfileLocalDataSource().profileDao.getProfile("1")!!
            // The check is a plain substring test on type. For example, "image/png" goes to the
            // Glide branch, while "video/mp4" or an empty type string goes to the video branch.
            if (!profile.type.contains("image")) {
                fragment.mBinding.backgroundVideo.visibility = View.VISIBLE
                fragment.mBinding.backgroundImage.visibility = View.GONE
                val videoPathResolver = VideoPathResolver(fragment.requireContext())
                val videoProfile = fragment.getProfileLocalDataSource().profileDao.getProfile("1")!!
                // The VideoView is not given backgroundUrl itself; it gets the path that
                // VideoPathResolver returns for it.
                val newLocalPath = videoProfile.run {
                    videoPathResolver.resolve(this.backgroundUrl)
                }
                fragment.mBinding.backgroundVideo.apply {
                    setVideoPath(newLocalPath)
                    start()
                    setOnPreparedListener(MuteLoopOnPreparedListener.INSTANCE)
                }
            } else {
                fragment.mBinding.backgroundImage.visibility = View.VISIBLE
                fragment.mBinding.backgroundVideo.visibility = View.GONE
                val requestManager = Glide.with(fragment.requireContext())
                val volleyProfile = fragment.getProfileLocalDataSource().profileDao.getProfile("1")!!
                // Glide loads backgroundUrl straight into backgroundImage, without a local-path
                // step.
                val builder = requestManager.load(volleyProfile.backgroundUrl)
                builder.into(fragment.mBinding.backgroundImage)
            }
        }
    }
}
