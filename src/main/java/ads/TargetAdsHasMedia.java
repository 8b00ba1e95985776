/*
 * Gson-mapped holder for one Media read from the "media" JSON key; equality, hashing and the
 * string form all delegate to that single field.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

public final class TargetAdsHasMedia {
    @com.google.gson.annotations.SerializedName("media")
    private Media media = new Media(null, null, null, null, null, null, null, null, null, 511);

    public final Media getMedia() {
        return media;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TargetAdsHasMedia)) return false;

        TargetAdsHasMedia other = (TargetAdsHasMedia) o;

        return Intrinsics.areEqual(media, other.media);
    }

    @Override
    public int hashCode() {
        // A null media hashes to 0, which agrees with equals, where two null media compare equal.
        return media == null ? 0 : media.hashCode();
    }

    @Override
    public String toString() {
        return "TargetAdsHasMedia(media=" + media + ")";
    }
}
