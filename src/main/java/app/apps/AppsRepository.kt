/*
 * Builds the app list for the drawer. Installed apps are fetched from the system source and
 * written to the local store. They are then read back with every package already in
 * AppDrawerGrid.shownApps removed, and both public fetch paths end in that read-back.
 */
package app.apps

import android.content.Context
import android.util.Log
import app.allapps.getApps
import app.allapps.insertAll
import app.drawer.AppDrawerGrid
import app.model3.AppInfo
import app.remote.ApiService
import app.systemapps.SystemAppsDataSource

class AppsRepository  (val systemSource: ApiService,
                       val appsLocalDataSource:   app.allapps.AppsRepository ,
                       private val systemAppsDataSource: SystemAppsDataSource,
                       private val allowedAppsLocalDataSource:  app.allapps.AppsRepository) {
    val localDataSource get() = appsLocalDataSource


    /**
     * The local store is refreshed before reading, so the result reflects the latest system fetch
     * as filtered by getLocalApps.
     */
    suspend  fun fetchFromSystem(context: Context):MutableList<AppInfo> {
        var items = systemAppsDataSource.fetchApps(context)

        appsLocalDataSource.insertAll(items)
        return getLocalApps()
    }

    suspend  fun getAllApplications(context: Context):MutableList<AppInfo> {
        val localApps=     appsLocalDataSource.getApps();
        Log.e("localDB" , "size: "+localApps.size)
        // The local count above is only logged; the returned list always comes from a fresh system
        // fetch.
        return fetchFromSystem(context)
    }

    suspend fun getLocalApps():MutableList<AppInfo>{
        val list = mutableListOf<AppInfo>()
        val mList = appsLocalDataSource.getApps()
        mList.forEach {
            val pkg = it.packageName
            // Skip apps that are already shown in the drawer
            val exist = AppDrawerGrid.shownApps?.any {ap -> ap.packageName.contentEquals(pkg) }
            // When shownApps is null, any yields null and the app is kept, so nothing is filtered;
            // for example, stored [a, b] with shown [b] gives [a].
            if(exist != true) {
                list.add(it)
            }
        }

        return list
    }
}
