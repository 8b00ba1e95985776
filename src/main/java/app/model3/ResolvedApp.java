/*
 * Snapshot of a launchable activity, built from either a LauncherActivityInfo or a PackageManager
 * ResolveInfo. Both paths fill in the icon, label, package and class name and leave profileName
 * and userHandle unset. Equality and hashing use only the package name, so two activities from one
 * package count as the same app.
 */
package app.model3;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

public class ResolvedApp {

    public Drawable icon;
    public String label;
    public String packageName;
    public String className;
    public String profileName;
    public UserHandle userHandle;

    @SuppressLint("NewApi")
    public ResolvedApp(LauncherActivityInfo appInfo) {
        icon = appInfo.getIcon(0);
        label = appInfo.getLabel().toString();
        packageName = appInfo.getComponentName().getPackageName();
        className = appInfo.getName();
    }

    public ResolvedApp(PackageManager pm, ResolveInfo appInfo) {
        icon = appInfo.loadIcon(pm);
        label = appInfo.loadLabel(pm).toString();
        ActivityInfo activityInfo = appInfo.activityInfo;
        packageName = activityInfo.packageName;
        className = activityInfo.name;
    }

    /**
     * Returns ComponentName's toString form, not the flattened package/class string.
     */
    public String toComponentName() {
        ComponentName componentName = new ComponentName(packageName, className);
        return componentName.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResolvedApp) {
            ResolvedApp oApp = (ResolvedApp) o;
            return packageName.equals(oApp.packageName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
