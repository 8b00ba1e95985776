package ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of GET target-ads/{id}: the campaign's ads in play order and the seconds a viewer must
 * watch for the view to count as qualified.
 */
public final class TargetAds {
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static final class Data {
        @SerializedName("id")
        private Integer id;
        @SerializedName("qualified_view_time")
        private Integer qualifiedViewTime;
        @SerializedName("target_ads_has_media")
        private ArrayList<TargetAdsHasMedia> targetAdsHasMedia;

        public Integer getId() {
            return id;
        }

        /** Seconds; 0 when the server sent none. */
        public int getQualifiedViewTime() {
            return qualifiedViewTime == null ? 0 : qualifiedViewTime;
        }

        public ArrayList<TargetAdsHasMedia> getTargetAdsHasMedia() {
            return targetAdsHasMedia == null ? new ArrayList<>() : targetAdsHasMedia;
        }
    }
}
