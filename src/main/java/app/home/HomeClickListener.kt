/*
 * Home-screen click handler: action 0 navigates to the all-apps destination and then hides the
 * keyboard, and any other value calls showDrawer(null, 0, 0).
 */
package app.home

import android.view.View
import androidx.navigation.fragment.findNavController
import app.popup.AppUtils
import com.simiconnect.similauncher.R
import com.ralvemex.app.HomeActivity
import com.ralvemex.app.ui.home.HomeFragment

class HomeClickListener(val fragment: HomeFragment, val action:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action==0) {
            fragment.findNavController().navigate(R.id.action_homeFragment_to_allAppsFragment)
            AppUtils.hideKeyboard(fragment.activity as HomeActivity)
        } else {
            fragment.showDrawer(null, 0, 0)
        }
    }

}
