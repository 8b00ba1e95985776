/*
 * Describes one plan entry as Gson maps it. It holds an id, timestamps, slug, name, description,
 * an active flag, two integer prices, an invoice interval string and a sort order, all nullable.
 * Equality and hashing cover all eleven fields in declared order, and toString prints them under
 * the label "Plan(".
 */
package app.model.group;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Plan {
    /**
     * Each field starts null, so a key absent from the JSON stays null. Boxed types keep null
     * distinct from false or 0.
     */
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("created_at")
    private String createdAt = null;
    @SerializedName("updated_at")
    private String updatedAt = null;
    @SerializedName("slug")
    private String slug = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("description")
    private String description = null;
    @SerializedName("is_active")
    private Boolean isActive = null;
    @SerializedName("price")
    private Integer price = null;
    @SerializedName("member_price")
    private Integer memberPrice = null;
    @SerializedName("invoice_interval")
    private String invoiceInterval = null;
    @SerializedName("sort_order")
    private Integer sortOrder = null;

    public Plan(Integer id, String createdAt, String updatedAt,
                String slug, String name, String description,
                Boolean isActive, Integer price, Integer memberPrice,
                String invoiceInterval, Integer sortOrder, int mask) {
    }

    /**
     * Passes eleven nulls and 2047, which is 0x7FF with its low 11 bits set, one for each value
     * before it. SubscriptionPackage makes the same call for its default plan.
     */
    public Plan() {
        this(null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                2047);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Plan is final, so only Plan objects pass this check and equality stays symmetric.
        if (!(other instanceof Plan)) {
            return false;
        }

        Plan that = (Plan) other;
        // Each step uses a null-safe comparison and returns at the first difference, so two Plans
        // with every field null are equal.
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, that.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, that.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isActive, that.isActive)) {
            return false;
        }
        // Both prices compare as Integer objects by value, not by reference.
        if (!Intrinsics.areEqual(this.price, that.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memberPrice, that.memberPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invoiceInterval, that.invoiceInterval)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortOrder, that.sortOrder)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id and folds in each later field as 31 * hash plus that field's hash, with
        // null counting 0 and int overflow wrapping. For example, id 1 with every other field null
        // gives 1 * 31^10, which wraps to -1796951359.
        int hash = this.id == null ? 0 : this.id.hashCode();
        hash = (31 * hash) + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        hash = (31 * hash) + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        hash = (31 * hash) + (this.slug == null ? 0 : this.slug.hashCode());
        hash = (31 * hash) + (this.name == null ? 0 : this.name.hashCode());
        hash = (31 * hash) + (this.description == null ? 0 : this.description.hashCode());
        hash = (31 * hash) + (this.isActive == null ? 0 : this.isActive.hashCode());
        hash = (31 * hash) + (this.price == null ? 0 : this.price.hashCode());
        hash = (31 * hash) + (this.memberPrice == null ? 0 : this.memberPrice.hashCode());
        hash = (31 * hash) + (this.invoiceInterval == null ? 0 : this.invoiceInterval.hashCode());
        hash = (31 * hash) + (this.sortOrder == null ? 0 : this.sortOrder.hashCode());

        return hash;
    }

    @Override
    public String toString() {
        return "Plan(id=" + this.id + ", createdAt=" + this.createdAt
                + ", updatedAt=" + this.updatedAt + ", slug=" + this.slug
                + ", name=" + this.name
                + ", description=" + this.description + ", isActive=" + this.isActive
                + ", price=" + this.price + ", memberPrice=" + this.memberPrice
                + ", invoiceInterval=" + this.invoiceInterval + ", sortOrder=" + this.sortOrder
                + ")";
    }
}
