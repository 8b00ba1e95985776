/*
 * Declares the app's Retrofit HTTP endpoints for users, devices, allowed apps, media, ads and
 * settings. Each method is the Java form of a Kotlin suspend function: the trailing Continuation
 * receives the result, and the declared Object return is either that result or the
 * coroutine-suspended marker. Every call takes its headers as a map applied to that request only.
 * Every call yields a retrofit2 Response, so an HTTP error status comes back as a response for the
 * caller to check rather than as an exception. Relative paths resolve against the Retrofit
 * instance's base URL.
 */
package app.network;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.ralvemex.app.models.get_media.GetPaginatedMedia;

import app.ad.model.AddQualifiedViewAndTimeRequest;
import app.ad.model.AddQualifiedViewAndTimeResponse;
import model.CovidResponse;
import app.device.AboutResponse;
import app.dto.AddDeviceRequest;
import app.dto.AddDeviceResponse;
import app.fcm.RemoveFcmResponse;
import app.fcm.UpdateFcmResponse;
import app.homescreen.AddAppOnHomescreenResponse;
import app.launcher.model.GetAppSetting;
import app.dto.Point2;
import app.location.UpdateLocationResponse;
import app.model.DeleteAppResponse;
import app.model5.AppUsage;
import app.model.group.UserGroupsResponse;
import app.model.user.CreateNewUserResponse;
import app.model2.AllowedAppsResponse;
import app.model4.AddAppRequest;
import app.model4.AddAppResponse;
import app.network.otp.SendOtpResponse;
import app.network.otp.VerifyOtpResponse;
import model.ProfileResponse;
import ads.TargetAds;
import app.userdata.UserResponse;
import checkdevice.CheckDevice;
import models.GetBannerAdsRequest;
import models.GetBannerAdsResponse;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

public interface ApiService {

    @POST("user/device")
    Object addDevice(@HeaderMap HashMap<String, String> headers, @Body AddDeviceRequest newDeviceRequest, Continuation<? super Response<AddDeviceResponse>> continuation);

    /**
     * The string map is sent as the request body, serialized by the Retrofit instance's converter;
     * generateSecret, createUser and updateFcm send their maps the same way.
     */
    @POST("user/verify-token")
    Object verifyToken(@HeaderMap HashMap<String, String> headers, @Body HashMap<String, String> hashMap, Continuation<? super Response<VerifyOtpResponse>> continuation);

    /**
     * The id fills the {id} segment, URL-encoded by Retrofit; the same path with POST adds apps
     * instead of deleting them.
     */
    @DELETE("allowed-apps/{id}")
    Object deleteAllowedApps(@HeaderMap HashMap<String, String> headers, @Path("id") String str, Continuation<? super Response<AppUsage>> continuation);

    @POST("allowed-apps/{id}")
    Object addAllowedApps(@HeaderMap HashMap<String, String> headers, @Path("id") String str, @Body ArrayList<AddAppRequest> arrayList, Continuation<? super Response<AddAppResponse>> continuation);

    /**
     * PUT with no body; the app id in the path alone selects the app, and removeAppOnHomescreen
     * below has the same shape.
     */
    @PUT("allowed-apps/add-app-onhomescreen/{app_id}")
    Object addAppOnHomescreen(@HeaderMap HashMap<String, String> headers, @Path("app_id") String str, Continuation<? super Response<AddAppOnHomescreenResponse>> continuation);

    @PUT("allowed-apps/remove-app-onhomescreen/{app_id}")
    Object removeAppOnHomescreen(@HeaderMap HashMap<String, String> headers, @Path("app_id") String str, Continuation<? super Response<DeleteAppResponse>> continuation);

    @GET("user")
    Object getUser(@HeaderMap HashMap<String, String> headers, Continuation<? super Response<UserResponse>> continuation);

    @GET("allowed-apps/get-all-allowedapps/{id}")
    Object getAllowedApps(@HeaderMap HashMap<String, String> headers, @Path("id") String str, Continuation<? super Response<AllowedAppsResponse>> continuation);

    @PUT("user/device/remove-fcm/{deviceId}")
    Object removeFcm(@HeaderMap HashMap<String, String> headers, @Path("deviceId") String str, Continuation<? super Response<RemoveFcmResponse>> continuation);

    @PUT("user/device/update-fcm")
    Object updateFcm(@HeaderMap HashMap<String, String> headers, @Body HashMap<String, String> hashMap, Continuation<? super Response<UpdateFcmResponse>> continuation);

    /**
     * The MAC address goes in the path here, while checkDevice sends it as the mac_address query
     * parameter.
     */
    @GET("user/device/{mac_address}")
    Object getDevice(@HeaderMap HashMap<String, String> headers, @Path("mac_address") String str, Continuation<? super Response<AboutResponse>> continuation);

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path the
     * base URL carries; getProfile does the same, while the other endpoints are appended to the
     * base URL's path.
     */
    @GET("/user/device/check-device")
    Object checkDevice(@HeaderMap HashMap<String, String> headers, @Query("mac_address") String str, Continuation<? super Response<CheckDevice>> continuation);

    /**
     * The three ints become query parameters in declaration order, e.g.
     * media?offset=20&limit=10&type_main=1, and one call returns one GetPaginatedMedia page.
     */
    @GET("media")
    Object getMedia(@HeaderMap HashMap<String, String> headers, @Query("offset") int offset, @Query("limit") int limit, @Query("type_main") int typeMain, Continuation<? super Response<GetPaginatedMedia>> continuation);

    @GET("covid-view/all-countries-covid-details")
    Object getCovidDetails(@HeaderMap HashMap<String, String> headers, Continuation<? super Response<CovidResponse>> continuation);

    /**
     * The MAC address selects the device in the path and the Point2 body carries the location to
     * store.
     */
    @PUT("user/device/update-device-location/{macAddress}")
    Object updateDeviceLocation(@HeaderMap HashMap<String, String> headers, @Path("macAddress") String str, @Body Point2 locationRequest, Continuation<? super Response<UpdateLocationResponse>> continuation);

    @GET("target-ads/{id}")
    Object getGalleRix(@HeaderMap HashMap<String, String> headers, @Path("id") String str, Continuation<? super Response<TargetAds>> continuation);

    /**
     * PUT with a request object as the body rather than a path id; the response type mirrors the
     * request type.
     */
    @PUT("target-ads/view-and-qualified")
    Object addQualifiedViewAndTime(@HeaderMap HashMap<String, String> headers, @Body AddQualifiedViewAndTimeRequest addQualifiedViewAndTimeRequest, Continuation<? super Response<AddQualifiedViewAndTimeResponse>> continuation);


    @GET("/user/profile")
    Object getProfile(@HeaderMap HashMap<String, String> headers, Continuation<? super Response<ProfileResponse>> continuation);

    @GET("app/get-app-setting")
    Object getAppSetting(@HeaderMap HashMap<String, String> headers, Continuation<? super Response<GetAppSetting>> continuation);

    @POST("user/generate-secret")
    Object generateSecret(@HeaderMap HashMap<String, String> headers, @Body HashMap<String, String> hashMap, Continuation<? super Response<SendOtpResponse>> continuation);

    @POST("user")
    Object createUser(@HeaderMap HashMap<String, String> headers, @Body HashMap<String, String> hashMap, Continuation<? super Response<CreateNewUserResponse>> continuation);

    /**
     * application_type is sent as an int query parameter, e.g. ?application_type=2.
     */
    @GET("user-has-group/get-user-groups")
    Object getUserGroups(@HeaderMap HashMap<String, String> headers, @Query("application_type") int applicationType, Continuation<? super Response<UserGroupsResponse>> continuation);


    /**
     * Uses POST so that the GetBannerAdsRequest can travel in the body even though the call
     * fetches media.
     */
    @POST("banner-campaigns/get-media-by-mac-address")
    Object getBannerAds(@HeaderMap HashMap<String, String> headers, @Body GetBannerAdsRequest getBannerAdsRequest, Continuation<? super Response<GetBannerAdsResponse>> continuation);


}
