/*
 * Shows a paginated grid of media items. Pages are loaded through VideosViewModel, and each
 * successful page is appended to results, which the adapter displays. onCreateView binds the views
 * by hand; onViewCreated then sets up the grid, the scroll listener and the observers, and
 * requests page 0. Scrolling near the end requests the next page while the server's total exceeds
 * what the adapter holds. Clicking an item opens its preview, and the media actions save that item
 * as the wallpaper or the screen saver.
 */
package app.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.h0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import adapters.VideoStorageAdapter
import app.network.Resource
import app.popup.GridSpacingItemDecoration
import app.popup.PreferenceStore
import app.ui.FragmentDirections
import com.ralvemex.app.models.get_media.Results
import com.ralvemex.app.ui.videos.VideosViewModel
import com.simiconnect.similauncher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.MediaItemClickListener
import listeners.OnMediaClickListener

class VideosFragment : BaseVideosFragment(), MediaItemClickListener, OnMediaClickListener {

    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var mBinding: h0_2
    private val viewModel by viewModels<VideosViewModel>()
    /**
     * Zero-based index of the last page requested; the scroll listener increments it before each
     * further request.
     */
    private var page: Int = 0
    @JvmField
    var totalItems: Int = 0
    lateinit var videosAdapter: VideoStorageAdapter
    @JvmField
    var results: ArrayList<Results> = ArrayList()
    @JvmField
    var itemSpacing: PreferenceStore? = null

    override fun onItemClick(position: Int) {
        findNavController().navigate(FragmentDirections.toMediaPreview(results[position]))
    }

    override fun onMediaClick(url: String,type:Int,position: Int) {
        when(type){
            WALLPAPER_ACTION->{
                // The wallpaper is downloaded through the view model and applied by
                // WallpaperSetter on a separate thread, which is started from a main-thread
                // coroutine.
                viewModel.downloadWallpaper(url,results[position].type.toString())
                CoroutineScope(Dispatchers.Main).launch {
                    val wallpaperThread = Thread(WallpaperSetter(this@VideosFragment, url,position))
                    wallpaperThread.start()
                }
                Toast.makeText(requireContext(), "Wallpaper Updated Successfully", Toast.LENGTH_SHORT)
                    .show()
            }
            else->{
                // Every action other than WALLPAPER_ACTION takes this path, which posts "true" to
                // downloadState once the media is saved.
                viewModel.downloadScreensaverCoroutine(url,results[position].type.toString())

                Toast.makeText(requireContext(), "Screen Saver Updated Successfully", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.videos_fragment, container, false)
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.loading
        val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading)
        if (loading != null) {
            missingId = R.id.rv_videos
            val rvVideos = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_videos)
            if (rvVideos != null) {
                mBinding = h0_2(view as ConstraintLayout, loading, rvVideos, 7)
                return mBinding.j()
            }
        }
        // Both failed lookups end here, and missingId names the view that was not found; for
        // example, it is rv_videos when loading exists but the list does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Requests the next page once the end of the list is reached and more items remain
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            val visibleLimit = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // With 4 visible children starting at position 16 of 20 items, 4 + 16 >= 20, so the
            // next page loads, provided the list has at least 4 items, totalItems exceeds the
            // adapter count and the status is not 3.
            if (visibleLimit + lastVisibleItemPosition >= totalItemCount && lastVisibleItemPosition >= 0 && totalItemCount >= 4 && totalItems > videosAdapter.itemCount && viewModel.mediaStateLiveData.value?.status != 3) {
                // The pre-increment makes page hold the index that was just requested.
                viewModel.loadMedia(++page)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        results.clear(); page = 0 // a view made again (Back) loads afresh
        val videosRecyclerView = mBinding.d as RecyclerView
        val spacingInPixels =
            resources.getDimension(R.dimen.rv_gallery_left_right_spacing).toInt()
        val spacingInPixelsTopBottom =
            resources.getDimension(R.dimen.rv_gallery_top_spacing).toInt()
        val spanCount = resources.getInteger(R.integer.rv_gallery_span_count)
        (mBinding.d as RecyclerView).layoutManager = GridLayoutManager(requireContext(), spanCount)
        videosRecyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacingInPixels, spacingInPixelsTopBottom, true))

        videosAdapter = VideoStorageAdapter(results,this)
        videosRecyclerView.adapter = videosAdapter
        videosRecyclerView.addOnScrollListener(scrollListener)
        videosAdapter.settingOnItemClick = this
        // Loads the first page; later pages come only from scrollListener.
        viewModel.loadMedia(page)

        // This observer has an empty body, so changes to the download state cause no UI update
        // here.
        viewModel.downloadStateLiveData.observe(viewLifecycleOwner, Observer { })

        viewModel.mediaStateLiveData.observe(viewLifecycleOwner,Observer {
            when(it.status){
                Resource.RESPONSE_STATUS.ERROR->{

                }
                Resource.RESPONSE_STATUS.LOADING->{

                }
                Resource.RESPONSE_STATUS.SUCCESS->{
                    // imagesFetchCoroutine posts SUCCESS only when data is non-null, which the !!
                    // relies on.
                    totalItems = it.data!!.total
                    val data = it.data.results as java.util.ArrayList<Results>
                    results.addAll(data)
                    // Submits the whole accumulated list, not just the newly arrived page.
                    videosAdapter.submitList(results)
                }
            }
        })


    }

    companion object {
        // 0 sets the wallpaper, any other action sets the screen saver
        const val WALLPAPER_ACTION = 0
        const val DEFAULT_INDEX = 0
    }
}
