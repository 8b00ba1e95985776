package app.network;

import be.y_2;

import com.ralvemex.app.models.get_media.GetPaginatedMedia;

import app.ad.model.AddQualifiedViewAndTimeRequest;
import app.ad.model.AddQualifiedViewAndTimeResponse;
import app.covid.CovidDetailsResponse;
import app.device.AboutResponse;
import app.dto.AddDeviceRequest;
import app.dto.AddDeviceResponse;
import app.fcm.RemoveFcmResponse;
import app.fcm.UpdateFcmResponse;
import app.homescreen.AddAppOnHomescreenResponse;
import app.launcher.model.GetAppSettingResponse;
import app.location.UpdateLocationRequest;
import app.location.UpdateLocationResponse;
import app.model.DeleteAppResponse;
import app.model.group.UserGroupsResponse;
import app.model.user.CreateNewUserResponse;
import app.model2.AllowedAppsResponse;
import app.model4.AddAppRequest;
import app.model4.AddAppResponse;
import app.network.otp.SendOtpResponse;
import app.network.otp.VerifyOtpResponse;
import app.profile.ProfileResponse;
import app.gallerix.GalleRixResponse;
import app.userdata.UserResponse;
import checkdevice.CheckDevice;
import models.GetBannerAdsRequest;
import models.GetBannerAdsResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every call takes a header map first and a continuation-typed last parameter, and returns Object.
 */
public interface ApiService {

    @de.o_2("user/device")
    Object addDevice(@de.j_2 HashMap<String, String> headers, @de.a_2 AddDeviceRequest newDeviceRequest, mc.d_2<? super y_2<AddDeviceResponse>> continuation);

    @de.o_2("user/verify-token")
    Object verifyToken(@de.j_2 HashMap<String, String> headers, @de.a_2 HashMap<String, String> hashMap, mc.d_2<? super y_2<VerifyOtpResponse>> continuation);

    /**
     * The name inside each path placeholder is spelled the same as the string given to that
     * parameter's annotation. Keep each pair identical when renaming either side.
     */
    @de.b_2("allowed-apps/{id}")
    Object deleteAllowedApps(@de.j_2 HashMap<String, String> headers, @de.s("id") String str, mc.d_2<? super y_2<p3.a_2>> continuation);

    @de.o_2("allowed-apps/{id}")
    Object addAllowedApps(@de.j_2 HashMap<String, String> headers, @de.s("id") String str, @de.a_2 ArrayList<AddAppRequest> arrayList, mc.d_2<? super y_2<AddAppResponse>> continuation);

    @de.p("allowed-apps/add-app-onhomescreen/{app_id}")
    Object addAppOnHomescreen(@de.j_2 HashMap<String, String> headers, @de.s("app_id") String str, mc.d_2<? super y_2<AddAppOnHomescreenResponse>> continuation);

    @de.p("allowed-apps/remove-app-onhomescreen/{app_id}")
    Object removeAppOnHomescreen(@de.j_2 HashMap<String, String> headers, @de.s("app_id") String str, mc.d_2<? super y_2<DeleteAppResponse>> continuation);

    @de.f_2("user")
    Object getUser(@de.j_2 HashMap<String, String> headers, mc.d_2<? super y_2<UserResponse>> continuation);

    @de.f_2("allowed-apps/get-all-allowedapps/{id}")
    Object getAllowedApps(@de.j_2 HashMap<String, String> headers, @de.s("id") String str, mc.d_2<? super y_2<AllowedAppsResponse>> continuation);

    @de.p("user/device/remove-fcm/{deviceId}")
    Object removeFcm(@de.j_2 HashMap<String, String> headers, @de.s("deviceId") String str, mc.d_2<? super y_2<RemoveFcmResponse>> continuation);

    @de.p("user/device/update-fcm")
    Object updateFcm(@de.j_2 HashMap<String, String> headers, @de.a_2 HashMap<String, String> hashMap, mc.d_2<? super y_2<UpdateFcmResponse>> continuation);

    @de.f_2("user/device/{mac_address}")
    Object getDevice(@de.j_2 HashMap<String, String> headers, @de.s("mac_address") String str, mc.d_2<? super y_2<AboutResponse>> continuation);

    /**
     * The MAC address goes in as a named value here, while getDevice puts it in the path.
     */
    @de.f_2("/user/device/check-device")
    Object checkDevice(@de.j_2 HashMap<String, String> headers, @de.t_2("mac_address") String str, mc.d_2<? super y_2<CheckDevice>> continuation);

    /**
     * offset, limit and type_main are passed as named values rather than path segments. For
     * example, a second page of 20 uses offset 20 and limit 20.
     */
    @de.f_2("media")
    Object getMedia(@de.j_2 HashMap<String, String> headers, @de.t_2("offset") int offset, @de.t_2("limit") int limit, @de.t_2("type_main") int typeMain, mc.d_2<? super y_2<GetPaginatedMedia>> continuation);

    @de.f_2("covid-view/all-countries-covid-details")
    Object getCovidDetails(@de.j_2 HashMap<String, String> headers, mc.d_2<? super y_2<CovidDetailsResponse>> continuation);

    /**
     * The placeholder is camel-case macAddress here but mac_address in getDevice; each must match
     * its own annotation.
     */
    @de.p("user/device/update-device-location/{macAddress}")
    Object updateDeviceLocation(@de.j_2 HashMap<String, String> headers, @de.s("macAddress") String str, @de.a_2 UpdateLocationRequest locationRequest, mc.d_2<? super y_2<UpdateLocationResponse>> continuation);

    @de.f_2("target-ads/{id}")
    Object getGalleRix(@de.j_2 HashMap<String, String> headers, @de.s("id") String str, mc.d_2<? super y_2<GalleRixResponse>> continuation);

    @de.p("target-ads/view-and-qualified")
    Object addQualifiedViewAndTime(@de.j_2 HashMap<String, String> headers, @de.a_2 AddQualifiedViewAndTimeRequest addQualifiedViewAndTimeRequest, mc.d_2<? super y_2<AddQualifiedViewAndTimeResponse>> continuation);


    @de.f_2("/user/profile")
    Object getProfile(@de.j_2 HashMap<String, String> headers, mc.d_2<? super y_2<ProfileResponse>> continuation);

    @de.f_2("app/get-app-setting")
    Object getAppSetting(@de.j_2 HashMap<String, String> headers, mc.d_2<? super y_2<GetAppSettingResponse>> continuation);

    @de.o_2("user/generate-secret")
    Object generateSecret(@de.j_2 HashMap<String, String> headers, @de.a_2 HashMap<String, String> hashMap, mc.d_2<? super y_2<SendOtpResponse>> continuation);

    @de.o_2("user")
    Object createUser(@de.j_2 HashMap<String, String> headers, @de.a_2 HashMap<String, String> hashMap, mc.d_2<? super y_2<CreateNewUserResponse>> continuation);

    /**
     * application_type is an int named value; no path placeholder is involved.
     */
    @de.f_2("user-has-group/get-user-groups")
    Object getUserGroups(@de.j_2 HashMap<String, String> headers, @de.t_2("application_type") int applicationType, mc.d_2<? super y_2<UserGroupsResponse>> continuation);


    @de.o_2("banner-campaigns/get-media-by-mac-address")
    Object getBannerAds(@de.j_2 HashMap<String, String> headers, @de.a_2 GetBannerAdsRequest getBannerAdsRequest, mc.d_2<? super y_2<GetBannerAdsResponse>> continuation);


}
