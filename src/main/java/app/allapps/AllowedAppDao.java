package app.allapps;

/**
 * The DAO of the allowed_apps table; it declares no queries.
 */
public interface AllowedAppDao {
}
