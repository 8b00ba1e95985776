/*
 * Binds params and a GetBannerAdsRequest to one getBannerAds call; invoke runs it and returns the
 * result as Any.
 */
package app.remote

import models.GetBannerAdsRequest
import java.util.HashMap

class GetBannerAdsContinuation(
    private val dataSource: ApiRemoteDataSource, private val params: HashMap<String, String>,
    private val bannerRequest: GetBannerAdsRequest
) {
    suspend fun invoke(): Any {
        return dataSource.apiService.getBannerAds(params, bannerRequest)
    }
}
