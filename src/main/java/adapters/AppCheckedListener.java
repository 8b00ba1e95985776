/*
 * Reacts to a change of an app row's checkbox by writing the new checked state into the AppInfo's
 * allowed flag. It then tells the OnItemCheckedListener whether the box is now checked.
 * AppListAdapter creates one on each bind, with that row's AppInfo, holder and listener.
 */
package adapters;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.model3.AppInfo;
import kotlin.jvm.internal.Intrinsics;
import listeners.OnItemCheckedListener;

public final  class AppCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final AppInfo appInfo;
    public final AppListAdapter.AppViewHolder holder;
    public final OnItemCheckedListener listener;


    public  AppCheckedListener(AppInfo appInfo, AppListAdapter.AppViewHolder holder, OnItemCheckedListener listener) {
        this.appInfo = appInfo;
        this.holder = holder;
        this.listener = listener;
    }


    @Override
    public final  void onCheckedChanged(CompoundButton button, boolean value) {
        AppInfo appInfo = this.appInfo;
        AppListAdapter.AppViewHolder viewHolder = this.holder;
        OnItemCheckedListener listener = this.listener;
        // Each captured reference must be non-null, or the change throws before any state is
        // written.
        Intrinsics.checkNotNullParameter(appInfo, "$appInfo");
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$onItemCheckedListener");
        if (value) {
            appInfo.allowed = true;
        } else if (!value) {
            appInfo.allowed = false;
        }
        if (value) {
            appInfo.allowed = true;
        }
        // The reported value is read back from the holder's checkbox rather than taken from value,
        // so it reflects the box as it is at the moment of the call.
        if (((AppCompatCheckBox)viewHolder.binding.checkBox).isChecked()) {
            listener.onItemChecked(true);
        } else {
            listener.onItemChecked(false);
        }
    }
}
