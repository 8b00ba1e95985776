/*
 * Holds one group as Gson reads it from JSON. Equality covers all eight fields, so two replies for
 * the same group compare equal only if every field matches. The constructor's mask bit 0x80 alone
 * decides whether the given subscription is kept.
 */
package app.model.group;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model of the group a user belongs to (user_has_group of a GroupInvitation). Its id is the
 * userHasGroupId request header; the subscription's isActive gates selecting the group.
 */
public final class GroupItem {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("created_at")
    private String createdAt = null;
    @SerializedName("updated_at")
    private String updatedAt = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("description")
    private String description = null;
    @SerializedName("image")
    private String image = null;
    @SerializedName("image_url")
    private String imageUrl = null;
    @SerializedName("subscription")
    private SubscriptionPackage subscription = null;

    /**
     * Bit 0x80 of mask leaves subscription null; otherwise the given one is kept.
     */
    public GroupItem(Integer id, String createdAt, String updatedAt, String name, String description,
                     String image, String imageUrl, SubscriptionPackage subscription, int mask) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.name = name;
        this.description = description;
        this.image = image;
        this.imageUrl = imageUrl;
        // Only bit 0x80 is read: a mask of 0x7F keeps the subscription, while 0x80 or 255 drops
        // it.
        this.subscription = (mask & 0x80) != 0 ? null : subscription;
    }

    public GroupItem() {
        // 255 includes bit 0x80, so this constructor always starts with a null subscription. Gson
        // uses it and then fills the fields from the JSON.
        this(null, null, null, null, null, null, null, null, 255);
    }

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getImage() {
        return image;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final SubscriptionPackage getSubscription() {
        return subscription;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupItem)) {
            return false;
        }
        GroupItem that = (GroupItem) other;
        // Intrinsics.areEqual treats two nulls as equal, so two empty items are equal. The
        // subscription comparison relies on SubscriptionPackage's own equals.
        return Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.createdAt, that.createdAt)
                && Intrinsics.areEqual(this.updatedAt, that.updatedAt) && Intrinsics.areEqual(this.name, that.name)
                && Intrinsics.areEqual(this.description, that.description) && Intrinsics.areEqual(this.image, that.image)
                && Intrinsics.areEqual(this.imageUrl, that.imageUrl)
                && Intrinsics.areEqual(this.subscription, that.subscription);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal items share a hash in sets
        // and maps.
        return java.util.Arrays.hashCode(new Object[]{id, createdAt, updatedAt, name, description, image, imageUrl,
                subscription});
    }

    @Override
    public String toString() {
        // createdAt, updatedAt and description are left out, so two unequal items can print alike.
        return "GroupItem(id=" + id + ", name=" + name + ", image=" + image + ", imageUrl=" + imageUrl
                + ", subscription=" + subscription + ")";
    }
}
