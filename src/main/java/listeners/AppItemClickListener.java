package listeners;

import app.model3.AppInfo;

/**
 * A tap on an app row: the app and its position.
 */
public interface AppItemClickListener {
    void onItemClick(AppInfo appInfo, int position);
}
