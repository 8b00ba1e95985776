/*
 * Describes one subscription package: an id, timestamps, an active flag and a nested Plan, read by
 * Gson and compared by value across all five fields. The six-argument constructor uses a bit mask
 * to null out or default each field, and the no-arg form sets every bit.
 */
package app.model.group;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPackage {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("created_at")
    private String createdAt = null;
    @SerializedName("updated_at")
    private String updatedAt = null;
    @SerializedName("isActive")
    private Boolean isActive = null;
    /**
     * Has no initializer; the constructor assigns it last.
     */
    @SerializedName("plan")
    private Plan plan;

    /**
     * Bit 0x10 of mask decides plan: when set, plan gets a fresh all-null Plan, otherwise plan is
     * the passed value.
     */
    public SubscriptionPackage(Integer id, String createdAt, String updatedAt,
                               Boolean isActive, Plan plan, int mask) {
        Plan defaultPlan = (mask & 0x10) != 0 ? new Plan(null, null, null, null, null,
                null, null, null,
                null, null, null, 2047) : plan;
        // Bits 0x1, 0x2, 0x4 and 0x8 null out id, createdAt, updatedAt and isActive. For example,
        // mask 0x5 nulls id and updatedAt and keeps the other passed values.
        this.id = (mask & 0x1) != 0 ? null : id;
        this.createdAt = (mask & 0x2) != 0 ? null : createdAt;
        this.updatedAt = (mask & 0x4) != 0 ? null : updatedAt;
        this.isActive = (mask & 0x8) != 0 ? null : isActive;
        this.plan = defaultPlan;
    }

    /**
     * Mask 31 is 0x1F, so every field ends null except plan, which becomes a fresh all-null Plan.
     */
    public SubscriptionPackage() {
        this(null,
                null,
                null,
                null,
                null,
                31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionPackage)) {
            return false;
        }

        SubscriptionPackage that = (SubscriptionPackage) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, that.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isActive, that.isActive)) {
            return false;
        }
        // Plan comparison goes through Plan.equals, so two default packages are equal.
        if (!Intrinsics.areEqual(this.plan, that.plan)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.id == null ? 0 : this.id.hashCode();
        hash = (31 * hash) + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        hash = (31 * hash) + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        hash = (31 * hash) + (this.isActive == null ? 0 : this.isActive.hashCode());
        hash = (31 * hash) + (this.plan == null ? 0 : this.plan.hashCode());

        return hash;
    }

    /**
     * Returns the boxed flag, which is null when the key was absent or the mask cleared it.
     * Unboxing it directly then throws NullPointerException.
     */
    public final Boolean getIsActive() {
        return isActive;
    }

    @Override
    public String toString() {
        // Labelled "Package(", with fields in constructor order.
        return "Package(id=" + this.id + ", createdAt=" + this.createdAt
                + ", updatedAt=" + this.updatedAt + ", isActive=" + this.isActive
                + ", plan=" + this.plan + ")";
    }
}
