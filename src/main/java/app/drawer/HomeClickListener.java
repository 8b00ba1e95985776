/*
 * Asks the home fragment to show its drawer from the holder's view on tap, passing zero for both
 * remaining arguments.
 */
package app.drawer;

import android.view.View;

import com.ralvemex.app.ui.home.HomeFragment;

public class HomeClickListener implements View.OnClickListener{
    public final ShortcutView.Holder holder;

    public HomeClickListener(ShortcutView.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        HomeFragment.instance.showDrawer(holder.view, 0, 0);
    }
}
