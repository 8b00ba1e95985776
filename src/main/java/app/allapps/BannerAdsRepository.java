/*
 * Wraps a ProfileDao passed to the constructor, which rejects null via
 * Intrinsics.checkNotNullParameter before storing it.
 */
package app.allapps;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdsRepository {

    public final ProfileDao bannerAdsDao;

    public BannerAdsRepository(ProfileDao bannerAdsDao) {
        Intrinsics.checkNotNullParameter(bannerAdsDao, "bannerAdsDao");
        this.bannerAdsDao = bannerAdsDao;
    }
}
