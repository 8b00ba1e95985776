/*
 * Home-screen click handler whose action picks the result: 0 hides the keyboard and opens the
 * start-side drawer, and any other value navigates from home to the covid destination.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.findNavController
import app.popup.AppUtils
import com.simiconnect.similauncher.R
import com.ralvemex.app.HomeActivity
import com.ralvemex.app.ui.home.HomeFragment

class DrawerClickListener(val fragment: HomeFragment, val action:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action==0) {
            AppUtils.hideKeyboard(fragment.activity as HomeActivity)
            fragment.mBinding.drawerLayout.run {
                // Opens the drawer only when it is closed, so repeated taps do nothing extra.
                if (!isDrawerOpen(GravityCompat.START)) {
                    fragment.mBinding.drawerLayout.openDrawer(GravityCompat.START)
                }
            }
        } else {
            fragment.findNavController().navigate(R.id.action_homeFragment_to_covidFragment, Bundle())
        }
    }

}
