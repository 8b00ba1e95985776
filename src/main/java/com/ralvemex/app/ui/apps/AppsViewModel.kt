/*
 * Holds LiveData for lists of device apps and for several server responses tied to apps. Server
 * calls share one pattern. The method checks connectivity, then sets an error or loading Resource
 * with .value, then launches a block object that is given this view model and the request headers.
 * Local lists are read through appsRepository in viewModelScope and posted to allApps or
 * systemApps.
 */
package com.ralvemex.app.ui.apps

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.apps.AppsRepository
import app.apps.MediaUseCases
import app.apps.jobs.DeleteAppFromHomeOnServerCoroutine
import app.apps.jobs.GetAllowedAppsFromServerCoroutine
import app.model.DeleteAppResponse
import app.model2.AllowedAppsResponse
import app.model3.AppInfo
import app.model4.AddAppResponse
import app.model5.AppUsage
import app.homescreen.AddAppOnHomescreenResponse
import com.ralvemex.app.model6.AppAccess
import com.ralvemex.app.model7.AppExtras
import app.network.Resource
import app.popup.AppUtils
import app.popup.NetworkChecker
import app.popup.PreferenceStore
import kotlinx.coroutines.launch

class AppsViewModel(
    application: Application,
    val appsRepository: AppsRepository,
    val networkHelper: NetworkChecker,
    private val customViewsRepository: MediaUseCases,
    val myPreference: PreferenceStore
) : AndroidViewModel(application) {

    /**
     * Both getAllApplications and loadAllowedApps post here, so whichever coroutine finishes last
     * decides what observers see.
     */
    private val mutableAllApps = MutableLiveData<List<AppInfo>>()
    val allApps: LiveData<List<AppInfo>>
        get() = mutableAllApps

    private val mutableSystemApps = MutableLiveData<List<AppInfo>>()
    @JvmField
    val systemApps: LiveData<List<AppInfo>> = mutableSystemApps

    /**
     * This stays public and mutable, so code holding this view model, such as the launched blocks,
     * can write to it.
     */
    val mutableAppInfo = MutableLiveData<Resource<AllowedAppsResponse>>()
    val appInfo: LiveData<Resource<AllowedAppsResponse>>
        get() = mutableAppInfo

    val mutableAppStats = MutableLiveData<Resource<AddAppResponse>>()
    val appStats: LiveData<Resource<AddAppResponse>>
        get() = mutableAppStats

    val mutableAppUsage = MutableLiveData<Resource<AppUsage>>()
    val appUsage: LiveData<Resource<AppUsage>>
        get() = mutableAppUsage

    private val mutableAppAccess = MutableLiveData<Resource<AppAccess>>()
    val appAccess: LiveData<Resource<AppAccess>>
        get() = mutableAppAccess

    /**
     * Unlike the other states, this one has no read-only view, so observers get the mutable
     * LiveData itself.
     */
    @JvmField
    val addAppState = MutableLiveData<Resource<AddAppOnHomescreenResponse>>()

    val mutableAppFeatures = MutableLiveData<Resource<DeleteAppResponse>>()
    val appFeatures: LiveData<Resource<DeleteAppResponse>>
        get() = mutableAppFeatures

    private val mutableAppExtras = MutableLiveData<Resource<AppExtras>>()
    val appExtras: LiveData<Resource<AppExtras>>
        get() = mutableAppExtras


    /**
     * getAllApplications launches its own coroutine, so this returns before allApps changes. The
     * refresh posts every device app, not the allowed list just inserted.
     */
    suspend fun addAppToAllowedApp(list: List<AppInfo>) {
        appsRepository.localDataSource.appsDao.insertAllowedApps(list)
        getAllApplications()
    }

    fun removeAppFromHomeOnServer(id: String) {
        if (!networkHelper.isConnected()) {
            // Setting .value must happen on the main thread, so removeAppFromHomeOnServer and
            // loadAppInfo must be called from there.
            mutableAppFeatures.value =
                Resource.error("Network is down.\nPlease check\nyour INTERNET connection!", null)
        } else {
            mutableAppFeatures.value = Resource.loading(null)
            val headers = AppUtils.getHeaders()
            // The loading state is set before launch, and the block receives this view model, the
            // headers and the id.
            viewModelScope.launch(block = DeleteAppFromHomeOnServerCoroutine(this@AppsViewModel, headers, id))
        }
    }

    fun loadAppInfo(name: String?) {
        if (!networkHelper.isConnected()) {
            mutableAppInfo.value =
                Resource.error("Network is down.\nPlease check\nyour INTERNET connection!", null)
        } else {
            mutableAppInfo.value = Resource.loading(null)
            val headers = AppUtils.getHeaders()
            // A null name is passed on unchanged to the block.
            viewModelScope.launch(block = GetAllowedAppsFromServerCoroutine(this@AppsViewModel, headers, name))
        }
    }

    fun getAllApplications() {
        viewModelScope.launch {
            mutableAllApps.postValue(appsRepository.getAllApplications(getApplication()))
        }
    }

    /** The current profile's allowed apps stored on this device. */
    fun loadAllowedApps() {
        viewModelScope.launch {
            // Each stored app is kept only if its profileId equals the current preference value.
            // If none match, an empty list is posted.
            mutableAllApps.postValue(appsRepository.localDataSource.appsDao.getAllowedApps().filter { it.profileId == myPreference.profileId })
        }
    }

    fun getSystemApps() {
        viewModelScope.launch {
            // This goes to systemApps, separate from allApps, so it never replaces the allowed or
            // full app lists.
            mutableSystemApps.postValue(appsRepository.fetchFromSystem(getApplication()))
        }
    }
}
