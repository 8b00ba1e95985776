/*
 * Wraps a Context's PackageManager for package-info and application-info lookups. It also decides
 * whether the app behind the current binder call is an instant app, using the cached check in
 * AppUtils when the caller is this process.
 */
package app.instantapps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.annotation.NonNull;

import r4.d_2;

public class PackageInfoProvider {
    @NonNull
    public final Context context;

    public PackageInfoProvider(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Both lookups pass the name and flags straight through and propagate NameNotFoundException
     * when the package is absent.
     */
    @NonNull
    public PackageInfo getPackageInfo2(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    @NonNull
    public ApplicationInfo getApplicationInfo2(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // A calling uid equal to this process's uid means the call came from this app itself, so
        // the own-context check is used.
        if (Binder.getCallingUid() == Process.myUid()) {
            return AppUtils.isInstantAppContext(this.context);
        }
        if (d_2.a()) {
            // getNameForUid can return null for an unknown uid, which yields false. When d_2.a()
            // is false, any foreign caller also gets false.
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            return nameForUid != null && this.context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }
}
