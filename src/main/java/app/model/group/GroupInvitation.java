/*
 * Holds one invitation entry as Gson maps it, with a nested User, a nested GroupItem and two
 * lists. Equality compares all eleven fields in declared order using null-safe checks, and
 * hashCode combines the same fields. Instances therefore work as map keys or set members as long
 * as none of those fields change afterward. Only userHasGroup has a getter; the other fields are
 * read only by equals, hashCode and toString.
 */
package app.model.group;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GroupInvitation {
    /**
     * Starts empty rather than null, so a response without this key yields an empty list. An
     * explicit JSON null still replaces it.
     */
    @SerializedName("permissionsList")
    private ArrayList<String> permissionsList = new ArrayList<>();
    @SerializedName("invitation_link")
    private String invitationLink = null;
    @SerializedName("is_link_expired")
    private Boolean isLinkExpired = null;
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("created_at")
    private String createdAt = null;
    @SerializedName("updated_at")
    private String updatedAt = null;
    @SerializedName("invitation_status")
    private Integer invitationStatus = null;
    @SerializedName("role")
    private Integer role = null;
    /**
     * The default is a User built from eighteen nulls and 262143. That value is 0x3FFFF, with its
     * low 18 bits set, one for each value before it.
     */
    @SerializedName("user")
    private User user = new User(null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, 262143);
    @SerializedName("permissions")
    private ArrayList<Object> permissions = new ArrayList<>();
    /**
     * The default GroupItem gets eight nulls and 255, which is 0xFF with its low 8 bits set.
     */
    @SerializedName("user_has_group")
    private GroupItem userHasGroup = new GroupItem(null, null, null, null,
            null, null, null, null,
            255);

    /**
     * Gson can construct objects through this no-arg constructor, which keeps the field defaults
     * above.
     */
    public GroupInvitation() {

    }

    /**
     * Returns the held object itself, so changes made through it show up in this invitation's
     * equals and hashCode.
     */
    public final GroupItem getUserHasGroup() {
        return userHasGroup;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so only GroupInvitation objects pass this test.
        if (!(other instanceof GroupInvitation)) {
            return false;
        }

        GroupInvitation that = (GroupInvitation) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. Lists
        // therefore compare element by element, and the nested User and GroupItem compare through
        // their own equals.
        if (!Intrinsics.areEqual(this.permissionsList, that.permissionsList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invitationLink, that.invitationLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isLinkExpired, that.isLinkExpired)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, that.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.invitationStatus, that.invitationStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.role, that.role)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, that.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.permissions, that.permissions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userHasGroup, that.userHasGroup)) {
            return false;
        }

        return true;
    }

    /**
     * Uses the same fields in the same order as equals, with each step 31 * hash plus the field's
     * hash and null counting 0. Example: hash 1 followed by a null link gives 31. Both lists also
     * count 0 when null.
     */
    @Override
    public int hashCode() {
        int hash = this.permissionsList == null ? 0 : this.permissionsList.hashCode();
        hash = (31 * hash) + (this.invitationLink == null ? 0 : this.invitationLink.hashCode());
        hash = (31 * hash) + (this.isLinkExpired == null ? 0 : this.isLinkExpired.hashCode());
        hash = (31 * hash) + (this.id == null ? 0 : this.id.hashCode());
        hash = (31 * hash) + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        hash = (31 * hash) + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        hash = (31 * hash) + (this.invitationStatus == null ? 0 : this.invitationStatus.hashCode());
        hash = (31 * hash) + (this.role == null ? 0 : this.role.hashCode());
        hash = (31 * hash) + (this.user == null ? 0 : this.user.hashCode());
        hash = (31 * hash) + (this.permissions == null ? 0 : this.permissions.hashCode());
        hash = (31 * hash) + (this.userHasGroup == null ? 0 : this.userHasGroup.hashCode());

        return hash;
    }

    @Override
    public String toString() {
        // The output is labelled "Data(" rather than the class name, with fields in the same order
        // as equals.
        return "Data(permissionsList=" + this.permissionsList + ", invitationLink="
                + this.invitationLink + ", isLinkExpired=" + this.isLinkExpired
                + ", id=" + this.id + ", createdAt=" + this.createdAt
                + ", updatedAt=" + this.updatedAt
                + ", invitationStatus=" + this.invitationStatus + ", role=" + this.role
                + ", user=" + this.user + ", permissions=" + this.permissions
                + ", userHasGroup=" + this.userHasGroup + ")";
    }
}
