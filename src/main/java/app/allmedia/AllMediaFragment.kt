/*
 * Shows a paged grid of media from AllMediaViewModel and lets the user make an item the wallpaper
 * or the screensaver. onViewCreated resets the list and the page, builds the grid, observes
 * viewModel.media and asks for the first page. updateAdapter appends each successful page to
 * mediaList and switches the loading view. The scroll listener asks for the next page near the end
 * of the grid while the server total is above the adapter's count and no load is running. Item
 * clicks open a preview, and media clicks start wallpaper or screensaver work.
 */
package app.allmedia

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.MediaListAdapter
import listeners.MediaItemClickListener
import listeners.OnMediaClickListener
import app.network.Resource
import app.popup.GridSpacingItemDecoration
import com.simiconnect.similauncher.R
import com.ralvemex.app.databinding.AllMediaBinding
import com.ralvemex.app.models.get_media.GetPaginatedMedia
import com.ralvemex.app.models.get_media.Results
import app.ui.FragmentDirections
import com.ralvemex.app.ui.all_media.AllMediaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.URL

class AllMediaFragment : HiltBaseFragment(), MediaItemClickListener, OnMediaClickListener {

    /**
     * Set in onCreateView, so touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: AllMediaBinding

    val viewModel: AllMediaViewModel by viewModels()

    lateinit var allMediaAdapter: MediaListAdapter
    /**
     * Passed to MediaListAdapter and updateList, and indexed by adapter position in both click
     * handlers, so its order must match the grid.
     */
    @JvmField var mediaList: ArrayList<Results> = ArrayList()
    private var pageNumber = START_INDEX
    /**
     * The server-reported total from the latest successful page, compared with the adapter's count
     * to stop paging.
     */
    @JvmField
    var totalItems = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.all_media_fragment, container, false)
            .also { mBinding = AllMediaBinding.bind(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mediaList.clear(); pageNumber = START_INDEX // a view made again (Back) loads afresh
        setupRecyclerView()
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.media.observe(viewLifecycleOwner, Observer { this.updateAdapter(it) })
        viewModel.loadMedia(pageNumber)
    }

    override fun onItemClick(position: Int) {
        findNavController().navigate(
            FragmentDirections.toMediaPreview(
                mediaList[position]
            )
        )
    }

    private fun setupRecyclerView() {
        mBinding.rvGallery.apply {
            val horizontalSpacing =
                this@AllMediaFragment.resources.getDimension(R.dimen.rv_gallery_left_right_spacing).toInt()
            val verticalSpacing = this@AllMediaFragment.resources.getDimension(R.dimen.rv_gallery_top_spacing).toInt()
            val gridSpanCount = this@AllMediaFragment.resources.getInteger(R.integer.rv_gallery_span_count)
            layoutManager = GridLayoutManager(requireContext(), gridSpanCount)
            addItemDecoration(
                GridSpacingItemDecoration(
                    gridSpanCount, horizontalSpacing, verticalSpacing,
                    includeMargin = true
                )
            )

            // updateAdapter uses allMediaAdapter without a check, so it must be built here before
            // any media update arrives.
            allMediaAdapter = MediaListAdapter(requireContext(), mediaList, this@AllMediaFragment)
            addOnScrollListener(scrollListener)
            mBinding.rvGallery.adapter = allMediaAdapter
            allMediaAdapter.screensaverListener = this@AllMediaFragment
        }
    }

    private fun updateAdapter(media: Resource<GetPaginatedMedia>) {
        when (media.status) {
            Resource.Status.SUCCESS -> {

                media.data?.let { mediaPage ->
                    totalItems = mediaPage.totalResults!!
                    // An empty page leaves the list as it is, but the loading view is still
                    // hidden.
                    if (mediaPage.results.isNotEmpty()) {

                        mediaList.addAll(mediaPage.results)
                        allMediaAdapter.updateList(mediaList)
                    }
                }
                mBinding.loading.visibility = View.GONE
            }

            Resource.Status.ERROR -> {
                Toast.makeText(requireContext(), media.message, Toast.LENGTH_LONG)
                    .show()
                mBinding.loading.visibility = View.GONE
            }

            Resource.Status.LOADING -> mBinding.loading.visibility = View.VISIBLE
        }
    }

    // Loads the next page once the last items of the grid become visible
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            val firstPosition: Int
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            firstPosition = layoutManager.findFirstVisibleItemPosition()

            // Example: 6 children shown from position 10 with 16 items gives 6 + 10 >= 16, so the
            // end is reached; a grid of fewer than 4 items never pages.
            if (visibleItemCount + firstPosition >= totalItemCount && firstPosition >= 0 && totalItemCount >= 4) {
                // The LOADING check stops a second request while one is pending; once 40 of 40
                // items are shown, paging stops.
                if (totalItems > allMediaAdapter.itemCount && viewModel.media.value?.status != Resource.Status.LOADING) {
                    // Pages count from START_INDEX (0); every scroll event meeting the three conditions
                    // advances it.
                    pageNumber++
                    viewModel.loadMedia(pageNumber)
                }
            }
        }
    }

    override fun onMediaClick(image: String, mediaItem: Int, position: Int) {

        // A mediaItem of 0 selects the wallpaper path, and any other value selects the screensaver
        // path.
        if (mediaItem == 0) {
            // Image types are saved through the view model and also decoded from the URL on an IO
            // coroutine; other types go to SetWallpaperRunnable on a new thread.
            if (mediaList[position].type.toString().contains("image")) {
                viewModel.downloadWallpaper(image, mediaList[position].type.toString())

                CoroutineScope(Dispatchers.Main).launch {
                    val coroutineScope = CoroutineScope(Job() +
                            Dispatchers.IO)
                    coroutineScope.launch {
                        try {
                            setWallpaperFromUrl(image)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    Thread(SetWallpaperRunnable(this@AllMediaFragment, image, position)).start()
                }
            }
            // Shown at once, before the background work has ended, whatever its outcome.
            Toast.makeText(requireContext(), "Wallpaper Updated Successfully", Toast.LENGTH_SHORT)
                .show()
        } else {
            val type = mediaList[position].type.toString()
            viewModel.viewModelScope.launch {
                viewModel.downloadScreensaver(image, type)
            }
            Toast.makeText(requireContext(), "Screen Saver Updated Successfully", Toast.LENGTH_SHORT)
                .show()
        }
    }

    companion object {
        const val START_INDEX = 0
    }

    private fun setWallpaperFromUrl(url: String) {
        // use closes the stream after decoding, and an IOException raised here reaches the catch
        // in onMediaClick.
        val bitmap = URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
        // context is null once the fragment is detached, and then the bitmap is not applied.
        context?.let { WallpaperManager.getInstance(it).setBitmap(bitmap) }
    }
}
