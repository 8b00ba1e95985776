/*
 * Gson model for the nullable qualified_view_time value, with equality, hash and text all based on
 * that one field.
 */
package app.launcher.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GalleRix {
    @SerializedName("qualified_view_time")
    private Integer qualifiedViewTime;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleRix)) {
            return false;
        }
        GalleRix galleRix = (GalleRix) other;
        if (!Intrinsics.areEqual(this.qualifiedViewTime, galleRix.qualifiedViewTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer viewTime = this.qualifiedViewTime;
        // Null hashes to 0, so an instance from either constructor hashes to 0 until Gson fills
        // the field.
        return viewTime == null ? 0 : viewTime.hashCode();
    }

    /**
     * The field stays null here; Gson sets it when the JSON has the key.
     */
    public GalleRix() {
        this.qualifiedViewTime = null;
    }

    public GalleRix(Integer qualifiedViewTime, int mask) {
        this();
    }

    @Override
    public String toString() {
        return "GalleRix(qualifiedViewTime=" + this.qualifiedViewTime + ")";
    }
}
