package app.banner

import app.apps.BannerAdsUseCases
import app.network.Resource
import models.GetBannerAdsRequest
import models.GetBannerAdsResponse

/**
 * The banner campaign's media for this device, from the remote data source (POST
 * banner-campaigns/get-media-by-mac-address).
 */
suspend fun BannerAdsUseCases.getTenantBanners(
    request: GetBannerAdsRequest,
    headers: HashMap<String, String>
): Resource<GetBannerAdsResponse> = repository.getTenantBanners(request = request, headers = headers)
