package app.allapps.coroutine

import androidx.navigation.fragment.findNavController
import com.ralvemex.app.HomeActivity
import com.ralvemex.app.SimiApp
import com.ralvemex.app.ui.all_apps.AllAppsFragment
import app.popup.AppUtils

suspend fun AllAppsFragment.addAppToServer()  {
    viewModel.addAppToAllowedApp(appList)
    AppUtils.hideKeyboard(activity as HomeActivity)
    findNavController().popBackStack()
    // Sets syncing only when an app instance exists; the safe call skips it otherwise.
    SimiApp.getInstance()?.syncing?.value = true
}
