/*
 * Gson target for the banner ads call: a status code, a message and a list of MediaData entries.
 * Only the list is exposed, through getData. The other two fields appear only in toString, equals
 * and hashCode.
 */
package models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GetBannerAdsResponse {

    @SerializedName("statusCode")
    private Integer statusCode;

    @SerializedName("message")
    private String message;

    /**
     * Gson builds this class through its implicit no-argument constructor, so this empty list
     * stays in place when the JSON has no data key.
     */
    @SerializedName("data")
    private ArrayList<MediaData> data = new ArrayList<>();

    public final ArrayList<MediaData> getData() {
        // Returns the stored list itself, so a caller's changes alter this response.
        return this.data;
    }

    @Override
    public String toString() {
        return "GetBannerAds(statusCode=" +  this.statusCode + ", message=" +  this.message + ", data=" +  this.data + ")";
    }

    @Override
    public int hashCode() {
        Integer num =  this.statusCode;
        int i = 0;
        int result = (num != null ? num.hashCode() : 0) * 31;
        String str =  this.message;
        if (str != null) {
            i = str.hashCode();
        }
        // Example: statusCode 200, a null message and an empty list give ((200 * 31 + 0) * 31) + 1
        // = 192201, since an empty ArrayList hashes to 1.
        return ((result + i) * 31) +  this.data.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if ( this == other) {
            return true;
        }
        if (!(other instanceof GetBannerAdsResponse)) {
            return false;
        }
        GetBannerAdsResponse getBannerAds = (GetBannerAdsResponse) other;
        if (!Intrinsics.areEqual( this.statusCode, getBannerAds.statusCode) || !Intrinsics.areEqual( this.message, getBannerAds.message) || !Intrinsics.areEqual( this.data, getBannerAds.data)) {
            return false;
        }
        return true;
    }
}
