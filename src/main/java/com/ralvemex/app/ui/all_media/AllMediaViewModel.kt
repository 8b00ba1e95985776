/*
 * Tracks paginated media loading and wallpaper downloads for observers. loadMedia checks
 * connectivity first. It then sets an error or loading Resource on mutableMedia right away, and
 * only in the connected case launches the server fetch. downloadWallpaper runs the save in
 * viewModelScope and reports through downloadResult.
 */
package com.ralvemex.app.ui.all_media

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.allmedia.getAllMediaFromServer
import app.apps.ProfileUseCases
import com.ralvemex.app.models.get_media.GetPaginatedMedia
import app.network.Resource
import app.popup.AppUtils
import app.popup.NetworkChecker
import kotlinx.coroutines.launch

class AllMediaViewModel(
    application: Application,
    val galleryRepository: ProfileUseCases,
    private val networkHelper: NetworkChecker
) : AndroidViewModel(application) {

    val mutableMedia = MutableLiveData<Resource<GetPaginatedMedia>>()
    val media: LiveData<Resource<GetPaginatedMedia>>
        get() = mutableMedia

    val downloadResult = MutableLiveData<String>()

    fun downloadWallpaper(url: String, appName: String?) {
        viewModelScope.launch {
            galleryRepository.saveWallpaper(url, appName)
            // This is reached only after saveWallpaper returns without throwing, so "true" marks a
            // finished save.
            downloadResult.postValue("true")
        }
    }

    fun loadMedia(pageIndex: Int) {
        if (!networkHelper.isConnected()) {
            mutableMedia.value =
                Resource.error("Network is down.\nPlease check\nyour INTERNET connection!", null)
        } else {
            mutableMedia.value = Resource.loading(null)
            val headers = AppUtils.getHeaders()
            // The loading state is already set by the time this coroutine starts, so observers see
            // loading before any result.
            viewModelScope.launch { getAllMediaFromServer(headers, pageIndex, 30, 0) }
        }
    }
}
