/*
 * Holds the body of a device-registration request, which Gson maps to JSON through the
 * SerializedName keys: FCM token, name, MAC address, banner-ad flag and a location point. It acts
 * as a value type: equals, hashCode and toString each cover all five fields, and null counts as a
 * value of its own.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class AddDeviceRequest {
    @com.google.gson.annotations.SerializedName("point")
    private Point2 point;

    @com.google.gson.annotations.SerializedName("mac_address")
    private String macAddress;

    @com.google.gson.annotations.SerializedName("is_banner_ad_mode_enabled")
    private Boolean isBannerAdModeEnabled;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.SerializedName("fcm_token")
    private String fcmToken;

    /**
     * Leaves the four scalar fields null but always supplies a Point2 with null coordinates, so
     * point is never null after this constructor.
     */
    public AddDeviceRequest() {
        this(null, null, null, null, new Point2(null, null, 3));
    }

    /**
     * Stores the arguments as given, in the order token, name, MAC address, banner flag, point.
     * Any of them may be null.
     */
    public AddDeviceRequest(String str, String str2, String str3, Boolean bool, Point2 point2) {
        this.fcmToken = str;
        this.name = str2;
        this.macAddress = str3;
        this.isBannerAdModeEnabled = bool;
        this.point = point2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AddDeviceRequest(fcmToken=");
        sb.append(this.fcmToken);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", macAddress=");
        sb.append(this.macAddress);
        sb.append(", isBannerAdModeEnabled=");
        sb.append(this.isBannerAdModeEnabled);
        sb.append(", point=");
        sb.append(this.point);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Compares the fields in toString's order. Intrinsics.areEqual treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddDeviceRequest)) {
            return false;
        }
        AddDeviceRequest addDeviceRequest = (AddDeviceRequest) obj;
        if (!Intrinsics.areEqual(this.fcmToken, addDeviceRequest.fcmToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, addDeviceRequest.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.macAddress, addDeviceRequest.macAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isBannerAdModeEnabled, addDeviceRequest.isBannerAdModeEnabled)) {
            return false;
        }
        return Intrinsics.areEqual(this.point, addDeviceRequest.point);
    }

    public int hashCode() {
        String str = this.fcmToken;
        int i = 0;
        // Uses a 31-multiplier chain with 0 for each null field, so a request with every field
        // null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.macAddress;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Boolean bool = this.isBannerAdModeEnabled;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Point2 point2 = this.point;
        if (point2 != null) {
            i = point2.hashCode();
        }
        return hashCode4 + i;
    }
}
