/*
 * Fetches tenant banners through the model's repository and posts them to its ad state; a status
 * other than 1, null data or an exception posts a status-2 Resource with a message instead.
 */
package app.banner

import app.network.Resource
import com.ralvemex.app.ui.banner_ads.BannerAdModel
import models.GetBannerAdsRequest

suspend fun BannerAdsCoroutine(model: BannerAdModel, tenantId: HashMap<String, String>, requestModel: GetBannerAdsRequest){
    try{
        val result = model.bannerAdsRepository.getTenantBanners(requestModel, tenantId)
        if(result.status == 1 && result.data != null){
            model.mutableAdState.value = result
        } else {
            model.mutableAdState.value = Resource(2, null, result.message ?: "Error Occurred!")
        }
    } catch (e: Exception){
        model.mutableAdState.value = Resource(2, null, e.message ?: "Error Occurred!")
    }
}
