/*
 * Request body carrying a device MAC address and a banner campaign id, mapped by Gson to
 * mac_address and banner_campaign_id. Both fields may be null, and toString, equals and hashCode
 * treat null as an ordinary value, so two empty requests compare equal.
 */
package models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetBannerAdsRequest {

    @SerializedName("mac_address")
    private String macAddress;

    @SerializedName("banner_campaign_id")
    private Integer bannerCampaignId;

    /**
     * Leaves both fields null and gives Gson a no-argument constructor to use.
     */
    public GetBannerAdsRequest() {
        this.macAddress = null;
        this.bannerCampaignId = null;
    }

    public GetBannerAdsRequest(String macAddress, Integer bannerCampaignId) {
        this.macAddress = macAddress;
        this.bannerCampaignId = bannerCampaignId;
    }

    @Override
    public String toString() {
        return "GetBannerAdsRequest(macAddress=" +  this.macAddress + ", bannerCampaignId=" +  this.bannerCampaignId + ")";
    }

    /**
     * Example: macAddress null and bannerCampaignId 5 give 0 * 31 + 5 = 5, since an Integer hashes
     * to its own value.
     */
    @Override
    public int hashCode() {
        String str =  this.macAddress;
        int i = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        Integer num =  this.bannerCampaignId;
        if (num != null) {
            i = num.hashCode();
        }
        return result + i;
    }

    @Override
    public boolean equals(Object other) {
        if ( this == other) {
            return true;
        }
        if (!(other instanceof GetBannerAdsRequest)) {
            return false;
        }
        GetBannerAdsRequest getBannerAdsRequest = (GetBannerAdsRequest) other;
        // Intrinsics.areEqual is a null-safe equals, so a null field matches only another null.
        if (!Intrinsics.areEqual( this.macAddress, getBannerAdsRequest.macAddress) || !Intrinsics.areEqual( this.bannerCampaignId, getBannerAdsRequest.bannerCampaignId)) {
            return false;
        }
        return true;
    }
}
