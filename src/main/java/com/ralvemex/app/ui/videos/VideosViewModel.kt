/*
 * Backs a media screen with two LiveData streams, one for paginated media results and one for
 * download completion. Each stream is held in a mutable field and also exposed as a read-only
 * LiveData for observers. loadMedia checks connectivity before calling the repository.
 * downloadWallpaper reports success through the download stream after saving.
 */
package com.ralvemex.app.ui.videos

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralvemex.app.models.get_media.GetPaginatedMedia
import kotlinx.coroutines.launch
import app.network.Resource
import app.apps.ProfileUseCases
import app.popup.AppUtils
import app.popup.NetworkChecker

class VideosViewModel(
    application: Application,
    val galleryRepository: ProfileUseCases,
    val networkHelper: NetworkChecker
) : AndroidViewModel(application) {

    val downloadState = MutableLiveData<String>()

    val downloadStateLiveData: LiveData<String> = downloadState

    val mediaState = MutableLiveData<Resource<GetPaginatedMedia>>()
    val mediaStateLiveData: LiveData<Resource<GetPaginatedMedia>> = mediaState

    fun loadMedia(pageNum: Int) {

        // The Boolean when covers both cases, so exactly one branch runs per call.
        when (networkHelper.isConnected()) {
            false -> {
                // setValue must run on the main thread, so loadMedia is expected to be called from
                // it; offline, no request is made.
                mediaState.setValue(
                    Resource(
                        2,
                        null,
                        "Network is down.\nPlease check\nyour INTERNET connection!"
                    )
                )
            }

            true -> {
                // This Resource with code 3 is set before the request starts, so observers see it
                // before the result arrives.
                mediaState.setValue(Resource(3, null, null))
                val authKey = AppUtils.getHeaders()
                viewModelScope.launch {
                    // postValue is used from the coroutine; if several results are posted before
                    // the main thread runs, observers may only see the last one.
                    mediaState.postValue(
                        galleryRepository.getPaginatedMedia(
                            authKey,
                            pageNum,
                            30,
                            2
                        )
                    )
                }
            }
        }
    }

    fun downloadWallpaper(url: String,profileId:String?) {
        viewModelScope.launch {
            galleryRepository.saveWallpaper(url,profileId)
            // "true" is posted only after saveWallpaper returns; if it throws, nothing is posted.
            downloadState.postValue("true")
        }
    }
}
