package app.allapps;

/**
 * The banner-ads DAO (table banner_ads); it declares no queries.
 */
public interface ProfileDao {
}
