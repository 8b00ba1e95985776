/*
 * Launches a shortcut on tap by finding, in the session config, the app whose intent matches the
 * shortcut's intent and launching it with the holder's view.
 */
package app.drawer;

import android.view.View;

import app.model3.LauncherItem;
import app.popup.SessionConfig;
import app.popup.UiUtils;

public class ShortcutClickListener implements View.OnClickListener {
    public final ShortcutView.Holder holder;
    public final LauncherItem shortcut;

    public ShortcutClickListener(ShortcutView.Holder holder, LauncherItem shortcut) {
        this.holder = holder;
        this.shortcut = shortcut;
    }

    @Override
    public void onClick(View v) {
        UiUtils.launchApp(holder.view.getContext(),
                SessionConfig.getInstance(holder.view.getContext())
                        .findByIntent(shortcut.intent), holder.view);
    }
}
