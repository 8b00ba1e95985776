/*
 * Shows a settings screen that lists wallpapers in a RecyclerView and reacts when one is picked.
 * onCreateView inflates the layout, checks for four required child views and stores them in
 * mBinding, which onViewCreated then reads, so the two must run in that order. onViewCreated
 * rebuilds the wallpapers list in a coroutine from the stored profile "1", so
 * profileLocalDataSource has to be assigned before then. Picks come back through
 * onScreenSaverClick, which asks the view model to remove the wallpaper, refreshes the adapter and
 * shows a toast.
 */
package com.ralvemex.app.ui.settings

import adapters.WallpaperAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import bindings.ViewBindingHolder
import com.ralvemex.app.ui.images.ImagesViewModel
import com.simiconnect.similauncher.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.MediaItemClickListener
import listeners.ScreenSaverItemListener
import app.model3.ImageLabel
import app.allapps.ProfileRepository
import androidx.viewbinding.ViewBindings as ViewLookup

class WallpaperFragment : BaseFragment(),MediaItemClickListener,ScreenSaverItemListener {


    private val viewModel: ImagesViewModel by viewModels()

    lateinit var mBinding: ViewBindingHolder

    lateinit var wallpaperAdapter: WallpaperAdapter2

    lateinit var profileLocalDataSource: ProfileRepository;

    /**
     * Exposed as a plain field; the same list instance is passed to the adapter and refilled on
     * each view creation.
     */
    @JvmField
    val wallpapers: ArrayList<ImageLabel> = ArrayList()

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.wallpaper_fragment, container, false)
        // Id of the view looked up last, named in the error when it is missing
        var missingId = R.id.appCompatTextView8
        // Each lookup runs only if the previous one succeeded, and missingId is moved forward
        // first, so the error names the first absent view; for example, with no img_back the
        // message names img_back.
        val appCompatTextView8 = ViewLookup.findChildViewById(view, R.id.appCompatTextView8) as AppCompatTextView?
        if (appCompatTextView8 != null) {
            missingId = R.id.img_back
            val imgBack = ViewLookup.findChildViewById(view, R.id.img_back) as AppCompatImageView?
            if (imgBack != null) {
                missingId = R.id.layout_setting
                val layoutSetting = ViewLookup.findChildViewById(view, R.id.layout_setting) as LinearLayout?
                if (layoutSetting != null) {
                    missingId = R.id.setting_recyclerview
                    val settingRecyclerview =
                        ViewLookup.findChildViewById(view, R.id.setting_recyclerview) as RecyclerView?
                    if (settingRecyclerview != null) {
                        // The layout root is assumed to be a ConstraintLayout, and this cast
                        // throws if it is not.
                        val root = view as ConstraintLayout
                        mBinding = ViewBindingHolder(root, appCompatTextView8, imgBack, layoutSetting, settingRecyclerview, 3)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (mBinding.imgBack as AppCompatImageView).setOnClickListener{
            requireActivity().onBackPressed()

        }

        viewModel.screenSaverStatus.observe(viewLifecycleOwner, {
        })


        viewLifecycleOwner.lifecycleScope.launch {
            // Clearing first keeps a recreated view from appending entries to a list left over
            // from an earlier view.
            wallpapers.clear()
            val default = profileLocalDataSource.profileDao.getProfile("1");
            val defaultWallpaper = ImageLabel(
                getString(R.string._default),
                "2131165472"
            )

            // With profile "1" present, the list holds two entries: the default one, then the
            // wallpaper_1 entry using that profile's backgroundUrl. Without it, only the default
            // entry is shown.
            if (default!= null){
                val defaultWallpaper1 = ImageLabel(
                    getString(R.string.wallpaper_1),
                    profileLocalDataSource.profileDao.getProfile("1")!!.backgroundUrl
                )
                wallpapers.add(defaultWallpaper)
                wallpapers.add(defaultWallpaper1)
                // Both branches pass the fragment to the adapter twice, once in the constructor
                // and once through setSettingOnItemClick.
                wallpaperAdapter = WallpaperAdapter2(wallpapers, this@WallpaperFragment)
                (mBinding.settingRecyclerview as RecyclerView).setAdapter(wallpaperAdapter)
                wallpaperAdapter.setSettingOnItemClick(this@WallpaperFragment)
            }else{
                wallpapers.add(defaultWallpaper)
                wallpaperAdapter = WallpaperAdapter2(wallpapers, this@WallpaperFragment)
                (mBinding.settingRecyclerview as RecyclerView).setAdapter(wallpaperAdapter)
                wallpaperAdapter.setSettingOnItemClick(this@WallpaperFragment)
            }

        }

    }

    /**
     * The background argument is not read; the same removal runs whichever entry was clicked, and
     * the adapter is refreshed on the main dispatcher.
     */
    override fun onScreenSaverClick(background: String) {
        viewModel.removeWallpaper()
        CoroutineScope(Dispatchers.Main).launch {
            wallpaperAdapter.notifyDataSetChanged()
        }
        Toast.makeText(requireContext(), getString(R.string.wallpaper_updated), Toast.LENGTH_SHORT).show()
    }

    /**
     * Clicks arriving through MediaItemClickListener have no effect here.
     */
    override fun onItemClick(position: Int) {
    }


}
