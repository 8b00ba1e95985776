package app.allapps;

public final class BannerAdsRepository {

    /**
     * Typed as ProfileDao despite its name; it stores the argument as given.
     */
    public final ProfileDao bannerAdsDao;

    public BannerAdsRepository(ProfileDao bannerAdsDao) {
        w.d_2.j(bannerAdsDao, "bannerAdsDao");
        this.bannerAdsDao = bannerAdsDao;
    }
}
