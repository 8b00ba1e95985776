/*
 * Saves the fragment's appList as allowed apps through its view model, hides the keyboard, pops
 * the back stack, then sets the app-wide syncing flag. The class is a suspending function of a
 * CoroutineScope that only runs that extension.
 */
package app.allapps.coroutine

import androidx.navigation.fragment.findNavController
import com.ralvemex.app.HomeActivity
import com.ralvemex.app.SimiApp
import com.ralvemex.app.ui.all_apps.AllAppsFragment
import app.popup.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun AllAppsFragment.addAppToServer()  {
    viewModel.addAppToAllowedApp(appList)
    AppUtils.hideKeyboard(activity as HomeActivity)
    findNavController().popBackStack()
    // The safe calls skip the flag when SimiApp.instance or syncing is null.
    SimiApp.instance?.syncing?.value = true
}

/**
 * Runs addAppToServer for the fragment once the chosen apps are saved on the server.
 */
class AddAppToServerContinuation(
    private val fragment: AllAppsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.addAppToServer()
    }
}
