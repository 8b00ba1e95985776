/*
 * Declares AppInfo data access as Kotlin suspend functions in their Java form: every method takes
 * a Continuation and returns Object, the writes completing with Unit and the two reads with a list
 * of AppInfo.
 */
package app.allapps;

import app.model3.AppInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface AppsDao {

    Object insertAll(List<AppInfo> appInfo, Continuation<? super Unit> continuation);

    Object update(AppInfo appInfo, Continuation<? super Unit> continuation);

    Object updateAll(List<AppInfo> appInfo, Continuation<? super Unit> continuation);

    Object delete(AppInfo appInfo, Continuation<? super Unit> continuation);

    Object deleteByPackageName(String packageName, Continuation<? super Unit> continuation);

    Object getAllowedApps(Continuation<? super List<AppInfo>> continuation);

    Object getDisallowedApps(Continuation<? super List<AppInfo>> continuation);

    /** Stores the apps as given (INSERT OR REPLACE keeps each row's allowed flag). */
    default Object insertAllowedApps(List<AppInfo> appInfo, Continuation<? super Unit> continuation) {
        // Only delegates, so insertAll's conflict handling applies here unchanged.
        return insertAll(appInfo, continuation);
    }
}
