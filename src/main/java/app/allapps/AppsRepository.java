package app.allapps;

/**
 * Holds the DAO handed in; it exposes nothing beyond the field.
 */
public final class AppsRepository {

    public final AppsDao appsDao;

    public AppsRepository(AppsDao appsDao) {
        // The argument is passed with its name to w.d_2.j before it is stored.
        w.d_2.j(appsDao, "appsDao");
        this.appsDao = appsDao;
    }
}
