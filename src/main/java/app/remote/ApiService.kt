/*
 * Exposes each server call as a suspend function. The function builds a call object from this
 * service and its arguments, invokes it, and passes the resulting Retrofit Response to
 * BaseDataSource.getResult, then returns that Resource. A few methods take an already built call
 * object instead. Casts on invoke results are unchecked, so a mismatched body type would only show
 * once the body is used.
 */
package app.remote

import ads.TargetAds
import app.ad.model.AddQualifiedViewAndTimeRequest
import app.ad.model.AddQualifiedViewAndTimeResponse
import app.device.AboutResponse
import app.dto.AddDeviceRequest
import app.dto.AddDeviceResponse
import app.dto.Point2
import app.fcm.RemoveFcmResponse
import app.fcm.UpdateFcmResponse
import app.homescreen.AddAppOnHomescreenResponse
import app.launcher.model.GetAppSetting
import app.location.UpdateLocationResponse
import app.model.DeleteAppResponse
import app.model.group.UserGroupsResponse
import app.model.user.CreateNewUserResponse
import app.model2.AllowedAppsResponse
import app.model4.AddAppRequest
import app.model4.AddAppResponse
import app.model5.AppUsage
import app.network.BaseDataSource
import app.network.Resource
import app.network.otp.SendOtpResponse
import app.network.otp.VerifyOtpResponse
import app.userdata.UserResponse
import checkdevice.CheckDevice
import com.ralvemex.app.models.get_media.GetPaginatedMedia
import model.CovidResponse
import model.ProfileResponse
import models.GetBannerAdsRequest
import models.GetBannerAdsResponse
import retrofit2.Response

/**
 * A second name for the same class, so code can refer to it as a remote data source.
 */
typealias ApiRemoteDataSource = ApiService

/**
 * The remote data source: every server call, each wrapped by getResult into a Resource. api and
 * apiService are the same Retrofit service.
 */
@Suppress("UNCHECKED_CAST")
class ApiService(@JvmField val api: app.network.ApiService) : BaseDataSource() {
    /**
     * The same object as api. Both are fields, so Java callers can read either one directly.
     */
    @JvmField
    val apiService: app.network.ApiService = api

    /**
     * Headers go to the call object as given; this method adds none.
     */
    suspend fun getUser(headers: HashMap<String, String>): Resource<UserResponse> =
        getResult { GetUserContinuation(this, headers).invoke() }

    suspend fun getAppSettings(headers: HashMap<String, String>): Resource<GetAppSetting> =
        getResult { GetAppSettingsContinuation(this, headers).invoke() as Response<GetAppSetting> }

    suspend fun checkDevice(headers: HashMap<String, String>, token: String): Resource<CheckDevice> =
        getResult { CheckDeviceContinuation(this, headers, token).invoke() as Response<CheckDevice> }

    /**
     * deviceId fills the path of the remove-fcm request that the reply type's note names.
     */
    suspend fun removeFcm(headers: HashMap<String, String>, deviceId: String): Resource<RemoveFcmResponse> =
        getResult { RemoveFcmContinuation(this, headers, deviceId).invoke() }

    suspend fun updateFcm(headers: HashMap<String, String>, body: HashMap<String, String>): Resource<UpdateFcmResponse> =
        getResult { UpdateFcmContinuation(this, headers, body).invoke() }

    /**
     * Only a second name for updateFcm: it makes the same request and returns the same Resource.
     */
    suspend fun updateFcmId(headers: HashMap<String, String>, body: HashMap<String, String>): Resource<UpdateFcmResponse> =
        updateFcm(headers, body)

    suspend fun verifyAddDeviceRequest(headers: HashMap<String, String>, request: AddDeviceRequest): Resource<AddDeviceResponse> =
        getResult { AddDeviceContinuation(this, headers, request).invoke() as Response<AddDeviceResponse> }

    suspend fun addQualifiedViewAndTime(headers: HashMap<String, String>, request: AddQualifiedViewAndTimeRequest): Resource<AddQualifiedViewAndTimeResponse> =
        getResult { AddQualifiedViewAndTimeContinuation(this, headers, request).invoke() as Response<AddQualifiedViewAndTimeResponse> }

    suspend fun getTargetAds(headers: HashMap<String, String>, deviceId: String): Resource<TargetAds> =
        getResult { GetTargetAdsContinuation(this, headers, deviceId).invoke() as Response<TargetAds> }

    /**
     * Unlike the methods around it, this one takes the request before the headers, while the call
     * object still receives the headers first.
     */
    suspend fun getTenantBanners(request: GetBannerAdsRequest, headers: HashMap<String, String>): Resource<GetBannerAdsResponse> =
        getResult { GetBannerAdsContinuation(this, headers, request).invoke() as Response<GetBannerAdsResponse> }

    /**
     * Takes a prebuilt call object, so the caller supplies whatever headers and body that object
     * was made with.
     */
    suspend fun c(call: SendOtpContinuation): Resource<SendOtpResponse> =
        getResult { call.invoke() }

    suspend fun verifyToken(headers: HashMap<String, String>, body: HashMap<String, String>): Resource<VerifyOtpResponse> =
        getResult { VerifyOtpContinuation(this, headers, body).invoke() }

    suspend fun createUser(headers: HashMap<String, String>, body: HashMap<String, String>): Resource<CreateNewUserResponse> =
        getResult { CreateNewUserContinuation(this, headers, body).invoke() as Response<CreateNewUserResponse> }

    suspend fun getUserGroups(headers: HashMap<String, String>, applicationType: Int): Resource<UserGroupsResponse> =
        getResult { GetUserGroupsContinuation(this, headers, applicationType).invoke() }

    /**
     * Like the safeApiCall overloads, this takes a prebuilt call object and casts its result to
     * the device reply type.
     */
    suspend fun runInContext(call: GetDeviceByMacAddressContinuation): Resource<AboutResponse> =
        getResult { call.invoke() as Response<AboutResponse> }

    suspend fun getAllCountriesCovidDetails(call: GetAllCountriesCovidDetailsContinuation): Resource<CovidResponse> =
        getResult { call.invoke() as Response<CovidResponse> }

    /**
     * The two safeApiCall overloads differ only in call object type, and that type decides the
     * response type.
     */
    suspend fun safeApiCall(call: GetAllProfilesMetaContinuation): Resource<ProfileResponse> =
        getResult { call.invoke() as Response<ProfileResponse> }

    suspend fun safeApiCall(call: GetPaginatedMediaOfUserContinuation): Resource<GetPaginatedMedia> =
        getResult { call.invoke() as Response<GetPaginatedMedia> }

    suspend fun getAllowedApps(headers: HashMap<String, String>, profileId: String): Resource<AllowedAppsResponse> =
        getResult { GetAllAppsForProfileContinuation(this, headers, profileId).invoke() as Response<AllowedAppsResponse> }

    /**
     * Sends the whole list of apps for the given userId in one call.
     */
    suspend fun addAllowedApps(headers: HashMap<String, String>, userId: String, apps: ArrayList<AddAppRequest>): Resource<AddAppResponse> =
        getResult { AddAppToAllowedAppsContinuation(this, headers, userId, apps).invoke() as Response<AddAppResponse> }

    suspend fun deleteAllowedApps(headers: HashMap<String, String>, appId: String): Resource<AppUsage> =
        getResult { DeleteAppFromAllowedAppsContinuation(this, headers, appId).invoke() as Response<AppUsage> }

    /**
     * Going by the reply type, a successful reply carries the app's home-screen record as its
     * data.
     */
    suspend fun addAppOnHomescreen(headers: HashMap<String, String>, appId: String): Resource<AddAppOnHomescreenResponse> =
        getResult { AddAppToHomeScreenContinuation(this, headers, appId).invoke() as Response<AddAppOnHomescreenResponse> }

    suspend fun removeAppOnHomescreen(headers: HashMap<String, String>, appId: String): Resource<DeleteAppResponse> =
        getResult { DeleteAppFromHomeScreenContinuation(this, headers, appId).invoke() as Response<DeleteAppResponse> }

    /**
     * The location travels as a Point2 alongside the macAddress that names the device.
     */
    suspend fun updateDeviceLocation(headers: HashMap<String, String>, macAddress: String, location: Point2): Resource<UpdateLocationResponse> =
        getResult { UpdateDeviceLocationContinuation(this, headers, macAddress, location).invoke() }
}
