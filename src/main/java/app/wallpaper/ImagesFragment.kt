/*
 * Shows media results in a grid that grows page by page, and lets the user apply an item as
 * wallpaper or screensaver or open its preview. onViewCreated sets up the grid, adapter and scroll
 * listener, requests the first page, and observes mediaState, which passes successful pages to the
 * adapter and stores totalCount. Near the end of the list, the scroll listener asks the view model
 * for the next page while the adapter holds fewer items than totalCount. Clicks read results by
 * index, and results is the same list handed to the adapter, so indices must match what the grid
 * shows.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.StorageAdapter
import listeners.MediaItemClickListener
import listeners.OnMediaClickListener
import com.ralvemex.app.models.get_media.Results
import app.popup.GridSpacingItemDecoration
import app.ui.FragmentDirections
import com.ralvemex.app.ui.images.ImagesViewModel
import com.simiconnect.similauncher.R
import com.simiconnect.similauncher.databinding.ImagesFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.URL

@AndroidEntryPoint
class ImagesFragment : BaseImagesFragment(), MediaItemClickListener,
    OnMediaClickListener {
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but not the
     * fragment itself.
     */
    private val viewModel: ImagesViewModel by viewModels()
    lateinit var imagesAdapter: StorageAdapter
    /**
     * The count reported by the last successful response; the scroll listener stops paging once
     * the adapter holds this many items.
     */
    @JvmField
    var totalCount = 0
    /**
     * The last page requested; the scroll listener increments it before each request, so the first
     * extra load asks for page 1.
     */
    private var currentPage = INITIAL_PAGE
    private lateinit var mBinding: ImagesFragmentBinding
    @JvmField
    val results = arrayListOf<Results>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ImagesFragmentBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        results.clear(); currentPage = INITIAL_PAGE // a view made again (Back) loads afresh
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        val spanCount = resources.getInteger(R.integer.rv_gallery_span_count)
        val spacing = resources.getDimension(R.dimen.rv_gallery_left_right_spacing).toInt()
        val spacingTop = resources.getDimension(R.dimen.rv_gallery_top_spacing).toInt()
        val rcView = mBinding.rvImages
        mBinding.rvImages.layoutManager = GridLayoutManager(requireContext(), spanCount)
        rcView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, spacingTop, true))
        // The adapter receives results itself, the same list that both click handlers index into.
        imagesAdapter = StorageAdapter(results, this)
        rcView.adapter = imagesAdapter
        rcView.addOnScrollListener(scrollListener)
        imagesAdapter.screensaverOnItemClick = this
        viewModel.loadPage(currentPage)
        viewModel.screenSaverStatus.observe(viewLifecycleOwner) { }
        // The loading indicator shows while a page is on its way (status 3); any response hides
        // it, errors included; only status 1 with data reaches the adapter.
        viewModel.mediaState.observe(viewLifecycleOwner) { resource ->
            mBinding.loading.isVisible = resource.status == 3
            val data = resource.data
            // status 1 marks a successful response
            if (resource.status == 1 && data != null) {
                // This count is the upper bound that scrollListener compares against the adapter's
                // item count.
                totalCount = data.count!!
                imagesAdapter.setItem((data.results as ArrayList<Results>?)!!)
            }
        }
    }

    override fun onMediaClick(name: String, tag: Int, index: Int) {
        // Tag 0 takes the wallpaper path; any other tag takes the screensaver path.
        if (tag == 0) {
            val type = results[index].type.toString()
            // The repository save runs in the view model's scope, while fetchAndStoreImageFromUrl
            // downloads the image and applies it, switching to IO on its own.
            viewModel.viewModelScope.launch {
                WallpaperDownloadCoroutine(viewModel, name, type)
            }
            CoroutineScope(Dispatchers.Main).launch {
                fetchAndStoreImageFromUrl(name)
            }
            Toast.makeText(requireContext(), "Wallpaper Updated Successfully", Toast.LENGTH_SHORT)
                .show()
        } else {
            val type = results[index].type.toString()
            viewModel.viewModelScope.launch {
                ScreensaverDownloadCoroutine(viewModel, name, type)
            }
            Toast.makeText(requireContext(), "Screen Saver Updated Successfully", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun fetchAndStoreImageFromUrl(url: String) {
        // Runs on IO because opening the URL stream is a blocking network read; use closes the
        // stream even if setStream throws. A failed download or a detached fragment leaves the
        // wallpaper as it was.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            try {
                URL(url).openStream().use {
                    WallpaperManager.getInstance(requireContext()).setStream(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onItemClick(index: Int) {
        // Sends the clicked result itself to the preview screen as the navigation argument.
        findNavController().navigate(FragmentDirections.toMediaPreview(results[index]))
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Example: 6 children visible from position 10 with 16 items gives 6 + 10 >= 16, so
            // the end is reached; the >= 4 guard keeps a tiny or empty list from starting loads.
            if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                && firstVisibleItemPosition >= 0 && totalItemCount >= 4
            ) {
                // Skipped while status is 3, so a page already on its way is not requested twice;
                // ++currentPage raises the page number before the call.
                if (totalCount > imagesAdapter.itemCount && viewModel.mediaState.value?.status != 3) viewModel.loadPage(++currentPage)
            }
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
