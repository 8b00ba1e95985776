/*
 * Holds two LiveData streams for the gallery screen: a string status that removeWallpaper and
 * removeScreenSaver set to "true" after deleting a stored row, and a media Resource filled by
 * loadPage. Observers get read-only views, while the mutable getters let VideosFetchCoroutine,
 * which is handed this view model, reach the same state.
 */
package com.ralvemex.app.ui.images

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.wallpaper.VideosFetchCoroutine
import com.ralvemex.app.models.get_media.GetPaginatedMedia
import kotlinx.coroutines.launch
import app.network.Resource
import app.apps.ProfileUseCases
import app.popup.AppUtils
import app.popup.NetworkChecker

class ImagesViewModel(application: Application, private val galleryRepository: ProfileUseCases, private val networkHelper: NetworkChecker) : AndroidViewModel(application) {

    private val _screenSaverStatus: MutableLiveData<String> = MutableLiveData()
    val screenSaverStatus: LiveData<String> = _screenSaverStatus
    private val _mediaState: MutableLiveData<Resource<GetPaginatedMedia?>> = MutableLiveData()
    val mediaState: LiveData<Resource<GetPaginatedMedia?>> = _mediaState
    val repository: ProfileUseCases get() = galleryRepository
    /**
     * Returns the same object as _screenSaverStatus, so writes through it reach screenSaverStatus
     * observers.
     */
    val mutableScreenSaverStatus: MutableLiveData<String> get() = _screenSaverStatus
    val mutableMediaState: MutableLiveData<Resource<GetPaginatedMedia?>> get() = _mediaState

    fun removeWallpaper() {
        viewModelScope.launch {
            galleryRepository.profileLocalDataSource.profileDao.deleteProfile("1")
            _screenSaverStatus.postValue("true")
        }
    }

    fun removeScreenSaver() {
        viewModelScope.launch {
            galleryRepository.profileLocalDataSource.profileDao.deleteScreenSaver("1")
            _screenSaverStatus.postValue("true")
        }
    }

    fun loadPage(page : Int) {
        // This uses setValue rather than postValue, so it must run on the main thread. Offline, a
        // Resource with code 2 and a message is published and no fetch starts.
        if (!networkHelper.isConnected()) {
            _mediaState.value = Resource(2, null, "Network is down.\nPlease check\nyour INTERNET connection!")
        } else {
            _mediaState.value = Resource(3, null, null)
            val header = AppUtils.getHeaders()
            viewModelScope.launch {
                VideosFetchCoroutine(this@ImagesViewModel, header, page, 30, 1)
            }
        }
    }

}
