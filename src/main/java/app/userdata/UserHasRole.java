/*
 * Gson model linking a user to one role, with three nullable scalar fields plus a final Role. The
 * constructor creates an all-null Role, so a fresh instance always has one. equals, hashCode and
 * toString each fold in the nested Role's own version.
 */
package app.userdata;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UserHasRole {

    @SerializedName("id")
    private Integer id = null;

    @SerializedName("created_at")
    private String createdAt = null;

    @SerializedName("updated_at")
    private String updatedAt = null;

    @SerializedName("role")
    private final Role role;

    public UserHasRole() {
        // Role's constructor ignores the trailing 15, so this Role has every field null and hashes
        // to 0.
        this.role = new Role(null, null, null, null, 15);
    }

    public final Role getRole() {
        return role;
    }

    public boolean equals(Object $this) {
        if ($this == this)
            return true;
        if (!($this instanceof UserHasRole))
            return false;
        UserHasRole tmp = (UserHasRole) $this;
        if (!Intrinsics.areEqual(id, tmp.id))
            return false;
        if (!Intrinsics.areEqual(createdAt, tmp.createdAt))
            return false;
        if (!Intrinsics.areEqual(updatedAt, tmp.updatedAt))
            return false;
        if (!Intrinsics.areEqual(role, tmp.role))
            return false;
        return true;
    }

    public int hashCode() {
        int result;
        if (id == null) {
            result = 0;
        } else {
            result = id.hashCode();
        }
        // For a fresh instance every term here is 0, and the nested Role adds 0, giving 0.
        result = (((((result * 31) + (createdAt == null ? 0 : createdAt.hashCode()))) * 31) + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
        result = result + (role == null ? 0 : role.hashCode());
        return result;
    }

    public String toString() {
        return "UserHasRole(id=" + id + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", role=" + role + ")";
    }
}
