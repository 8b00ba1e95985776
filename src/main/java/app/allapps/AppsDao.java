package app.allapps;

import app.model3.AppInfo;
import jc.j_2;
import mc.d_2;

import java.util.List;

/**
 * Each operation returns Object and delivers its outcome through the final argument; the two
 * queries split rows by isAllowed.
 */
public interface AppsDao {

    Object insertAll(List<AppInfo> appInfo, d_2<? super j_2> continuation);

    Object update(AppInfo appInfo, d_2<? super j_2> continuation);

    Object updateAll(List<AppInfo> appInfo, d_2<? super j_2> continuation);

    Object delete(AppInfo appInfo, d_2<? super j_2> continuation);

    Object deleteByPackageName(String packageName, d_2<? super j_2> continuation);

    Object getAllowedApps(d_2<? super List<AppInfo>> continuation);

    Object getDisallowedApps(d_2<? super List<AppInfo>> continuation);
}
