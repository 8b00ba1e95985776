/*
 * Keeps the given ApiService. The constructor also requires a non-null BannerAdsRepository and
 * throws, naming it "bannerAdsLocalDataSource", when it is null.
 */
package app.apps;

import app.allapps.BannerAdsRepository;

import app.remote.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdsUseCases {
    public final ApiService repository;

    public BannerAdsUseCases(BannerAdsRepository bannerAdsRepository, ApiService apiService) {
        Intrinsics.checkNotNullParameter(bannerAdsRepository, "bannerAdsLocalDataSource");
        this.repository = apiService;
    }


}
