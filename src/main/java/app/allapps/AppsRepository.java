package app.allapps;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the DAO handed in; it exposes nothing beyond the field.
 */
public final class AppsRepository {

    public final AppsDao appsDao;

    public AppsRepository(AppsDao appsDao) {
        // The argument is passed with its name to Intrinsics.checkNotNullParameter before it is stored.
        Intrinsics.checkNotNullParameter(appsDao, "appsDao");
        this.appsDao = appsDao;
    }
}
