/*
 * Chooses the home background from the stored profile with id "1". With no profile it shows a
 * bundled drawable through Glide. A type without "image" plays backgroundUrl as a video, and any
 * other type loads backgroundUrl as an image. Each branch shows one of the two background views
 * and hides the other.
 */
package app.home

import android.view.View
import app.video.VideoPathResolver
import com.bumptech.glide.Glide
import com.ralvemex.app.ui.home.HomeFragment

suspend fun HomeFragment.renderBackground() {
    if (profileLocalDataSource.profileDao.getProfile("1") == null) {
        mBinding.backgroundImage.visibility = View.VISIBLE
        mBinding.backgroundVideo.visibility = View.GONE

        // The drawable is looked up by name at runtime, so Glide receives a resource id instead of
        // a URL.
        Glide.with(requireContext()).asDrawable().load(resources.getIdentifier("simi_background", "drawable", requireContext().packageName))
            .into(mBinding.backgroundImage)

    } else if (!profileLocalDataSource.profileDao.getProfile("1").type.contains("image")) {
        mBinding.backgroundVideo.visibility = View.VISIBLE
        mBinding.backgroundImage.visibility = View.GONE
        mBinding.backgroundVideo.setVideoPath(
            VideoPathResolver(requireContext()).resolvePath(profileLocalDataSource.profileDao.getProfile("1").backgroundUrl)
        )
        // MediaReadyListener gets this fragment and 0, and is called once the video is prepared.
        mBinding.backgroundVideo.setOnPreparedListener(MediaReadyListener(this, 0))

    } else {
        mBinding.backgroundImage.visibility = View.VISIBLE
        mBinding.backgroundVideo.visibility = View.GONE
        Glide.with(requireContext()).load(profileLocalDataSource.profileDao.getProfile("1").backgroundUrl)
            .into(mBinding.backgroundImage)
    }
}
