/*
 * Gson model for one entry of the banner ads list: an id, two timestamps and the nested Media
 * record. Only media has a getter. equals and hashCode compare it deeply through Media's own
 * methods.
 */
package models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MediaData {

    @SerializedName("id")
    private Integer id;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("media")
    private Media media = new Media(null,null,null,null,null,null,null,null,null,null,null,2047);

    public final Media getMedia() {
        return this.media;
    }

    @Override
    public String toString() {
        return "Data(id=" +  this.id + ", createdAt=" +  this.createdAt + ", updatedAt=" +  this.updatedAt + ", media=" +  this.media + ")";
    }

    @Override
    public int hashCode() {
        // Example: a MediaData with all three plain fields null and an all-null Media hashes to 0,
        // since every term is 0.
        Integer num =  this.id;
        int i = 0;
        int result = (num != null ? num.hashCode() : 0) * 31;
        String str =  this.createdAt;
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 =  this.updatedAt;
        int result3 = (result2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Media media2 =  this.media;
        // Covers the case where Gson has set media to null from the JSON.
        if (media2 != null) {
            i = media2.hashCode();
        }
        return result3 + i;
    }

    @Override
    public boolean equals(Object other) {
        if ( this == other) {
            return true;
        }
        if (!(other instanceof MediaData)) {
            return false;
        }
        MediaData mediaData = (MediaData) other;
        if (!Intrinsics.areEqual( this.id, mediaData.id) || !Intrinsics.areEqual( this.createdAt, mediaData.createdAt) || !Intrinsics.areEqual( this.updatedAt, mediaData.updatedAt) || !Intrinsics.areEqual( this.media, mediaData.media)) {
            return false;
        }
        return true;
    }
}
