/*
 * Holds five nullable values that are turned into JSON under the keys given by the Gson
 * @SerializedName annotations, so renaming a Java field leaves the JSON unchanged but editing an
 * annotation changes the key. Values are set only through the constructors; there are no setters.
 * equals, hashCode and toString each go through all five fields in declaration order, so a new
 * field has to be added to all three to keep them in step.
 */
package app.ad.model;

import kotlin.jvm.internal.Intrinsics;

public final class AddQualifiedViewAndTimeRequest {
    @com.google.gson.annotations.SerializedName("galleRixId")
    private Integer galleRixId;

    @com.google.gson.annotations.SerializedName("view_qualified")
    private Boolean viewQualified;

    /**
     * The JSON key target_ad_view differs from the Java name galleRixView, so searching the code
     * for one name will not find the other.
     */
    @com.google.gson.annotations.SerializedName("target_ad_view")
    private Boolean galleRixView;

    /**
     * Kept as a String, so the time is sent in whatever text format the caller builds; nothing
     * here checks or parses it.
     */
    @com.google.gson.annotations.SerializedName("target_ad_played_at")
    private String galleRixPlayedAt;

    /**
     * Boxed Integer, so an unset duration stays null instead of turning into 0.
     */
    @com.google.gson.annotations.SerializedName("target_ad_played_duration")
    private Integer galleRixPlayedDuration;

    public AddQualifiedViewAndTimeRequest(Integer galleRixId, Boolean viewQualified, Boolean galleRixView, String galleRixPlayedAt, Integer galleRixPlayedDuration) {
        this.galleRixId = galleRixId;
        this.viewQualified = viewQualified;
        this.galleRixView = galleRixView;
        this.galleRixPlayedAt = galleRixPlayedAt;
        this.galleRixPlayedDuration = galleRixPlayedDuration;
    }

    /**
     * Leaves every field null, the same state as passing five nulls to the other constructor.
     */
    public AddQualifiedViewAndTimeRequest() {
        galleRixId = null;
        viewQualified = null;
        galleRixView = null;
        galleRixPlayedAt = null;
        galleRixPlayedDuration = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddQualifiedViewAndTimeRequest)) {
            return false;
        }
        AddQualifiedViewAndTimeRequest other = (AddQualifiedViewAndTimeRequest) o;
        // Intrinsics.areEqual is a null-safe comparison: two nulls match, null against a value
        // does not, and otherwise equals decides.
        if (!Intrinsics.areEqual(galleRixId, other.galleRixId)) {
            return false;
        }
        if (!Intrinsics.areEqual(viewQualified, other.viewQualified)) {
            return false;
        }
        if (!Intrinsics.areEqual(galleRixView, other.galleRixView)) {
            return false;
        }
        if (!Intrinsics.areEqual(galleRixPlayedAt, other.galleRixPlayedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(galleRixPlayedDuration, other.galleRixPlayedDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash and multiplies by 31; a null field counts as 0.
        // With only galleRixId = 1 set: 1·31 = 31, then 961, 29791, 923521, plus 0 gives 923521.
        // All fields null gives 0.
        int result = (galleRixId == null ? 0 : galleRixId.hashCode()) * 31;
        result = (result + (viewQualified == null ? 0 : viewQualified.hashCode())) * 31;
        result = (result + (galleRixView == null ? 0 : galleRixView.hashCode())) * 31;
        result = (result + (galleRixPlayedAt == null ? 0 : galleRixPlayedAt.hashCode())) * 31;
        return result + (galleRixPlayedDuration != null ? galleRixPlayedDuration.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AddQualifiedViewAndTimeRequest(galleRixId=" + galleRixId + ", viewQualified=" + viewQualified
                + ", galleRixView=" + galleRixView + ", galleRixPlayedAt=" + galleRixPlayedAt
                + ", galleRixPlayedDuration=" + galleRixPlayedDuration + ")";
    }
}
