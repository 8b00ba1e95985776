/*
 * Forwards a tap on an allowed-app row to the AppItemClickListener, passing the AppInfo and
 * position captured when AllowedAppsAdapter bound the row. Because these values are fixed at bind
 * time, a tap reports the row as it was at its last bind.
 */
package adapters;

import android.view.View;

import app.model3.AppInfo;
import kotlin.jvm.internal.Intrinsics;
import listeners.AppItemClickListener;

public final class AppSelectClickListener implements View.OnClickListener {
    public final AppItemClickListener listener;
    public final AppInfo appInfo;
    public final int position;


    public AppSelectClickListener(AppItemClickListener appItemClickListener, AppInfo appInfo, int i) {
        this.listener = appItemClickListener;
        this.appInfo = appInfo;
        this.position = i;
    }


    @Override
    public final void onClick(View it) {
        AppItemClickListener listener = this.listener;
        AppInfo appInfo = this.appInfo;
        int position = this.position;
        Intrinsics.checkNotNullParameter(listener, "$onItemClickListener");
        Intrinsics.checkNotNullParameter(appInfo, "$appInfo");
        listener.onItemClick(appInfo, position);
    }
}
