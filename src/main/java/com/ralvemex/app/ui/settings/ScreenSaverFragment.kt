/*
 * Shows screen-saver choices in a list and lets a tap clear the stored screen saver. onCreateView
 * inflates the layout and builds the binding by hand, and fails early if a view is missing.
 * onViewCreated then wires the back button, observes the view model's status for a toast, and
 * reads the stored screen saver in a coroutine to fill the adapter. A tap reaches
 * onScreenSaverClick, which asks ImagesViewModel to delete the row, and the "true" status that
 * follows triggers the toast.
 */
package com.ralvemex.app.ui.settings

import adapters.WallpaperAdapter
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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.ralvemex.app.ui.images.ImagesViewModel
import com.simiconnect.similauncher.R
import databinding.ProfileItemBinding
import app.allapps.ProfileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.MediaItemClickListener
import listeners.ScreenSaverItemListener
import app.model3.ImageLabel

class ScreenSaverFragment : BaseFragment(), MediaItemClickListener, ScreenSaverItemListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var mBinding: ProfileItemBinding
    lateinit var screenSaverAdapter: WallpaperAdapter
    /**
     * This must be assigned before onViewCreated runs, because the coroutine there reads the
     * screen saver through it.
     */
    lateinit var profileLocalDataSource: ProfileRepository
    @JvmField
    val screenSaverItems: ArrayList<ImageLabel> = arrayListOf()
    private val viewModel: ImagesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.screen_saver_fragment, container, false)
        val settingName : AppCompatTextView? = root.findViewById(R.id.appCompatTextView8)
        val imgBack : AppCompatImageView ?= root.findViewById(R.id.img_back)
        val layoutSettings : LinearLayout ?= root.findViewById(R.id.layout_screen_saver)
        val settingRecyclerView : RecyclerView ?= root.findViewById(R.id.setting_recyclerview)

        // Each view is checked so the error names the first missing ID, in the order of the when
        // below, instead of failing later on a null.
        if (settingName  == null || imgBack == null  || layoutSettings == null  || settingRecyclerView == null ) {
            val missingId: Int = when {
                settingName == null -> R.id.appCompatTextView8
                imgBack == null -> R.id.img_back
                layoutSettings == null -> R.id.layout_screen_saver
                else -> R.id.setting_recyclerview
            }
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
        }
        // mBinding is lateinit, so onViewCreated depends on this assignment having run.
        mBinding = ProfileItemBinding(root as ConstraintLayout, settingName, imgBack, layoutSettings, settingRecyclerView)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        mBinding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }
        viewModel.screenSaverStatus.observe(viewLifecycleOwner, Observer<String> { status ->
            if (status == "true") {
                Toast.makeText(requireContext(), getString(R.string.screen_saver_updated), Toast.LENGTH_SHORT).show()
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            val screenSaver = profileLocalDataSource.profileDao.getScreenSaver("1")
            screenSaverItems.clear()
            // With no stored row, the list holds only the default entry, whose image string is a
            // drawable resource ID turned into text. With a row, the default comes first and the
            // stored URL second, so the two branches differ only in that extra item.
            if (screenSaver == null) {
                screenSaverItems.add(
                    ImageLabel(
                        getString(R.string._default),
                        "${R.drawable.create_screeensaver_one}"
                    )
                )
                screenSaverAdapter = WallpaperAdapter(screenSaverItems, this@ScreenSaverFragment)
                mBinding.settingRecyclerview.adapter = screenSaverAdapter
                screenSaverAdapter.setSettingOnItemClick(this@ScreenSaverFragment)
            } else {
                screenSaverItems.add(
                    ImageLabel(
                        getString(R.string._default),
                        "${R.drawable.create_screeensaver_one}"
                    )
                )
                screenSaverItems.add(
                    ImageLabel(
                        getString(R.string.screen_saver_1),
                        "${profileLocalDataSource.profileDao.getScreenSaver("1")!!.screenSaverUrl}"
                    )
                )
                screenSaverAdapter = WallpaperAdapter(screenSaverItems, this@ScreenSaverFragment)
                mBinding.settingRecyclerview.adapter = screenSaverAdapter
                screenSaverAdapter.setSettingOnItemClick(this@ScreenSaverFragment)
            }
        }
    }


    override fun onItemClick(position: Int) {
    }


    /**
     * The image argument is unused, so any tap deletes the screen saver keyed "1" instead of
     * choosing one.
     */
    override fun onScreenSaverClick(image: String) {
        viewModel.removeScreenSaver()
    }
}
