/*
 * Gson model for a role record whose four nullable fields are mapped to JSON keys by
 * @SerializedName. Both constructors leave every field null. equals and hashCode work field by
 * field in declaration order: equals uses Kotlin's null-safe Intrinsics.areEqual, and hashCode
 * uses the usual 31-multiplier fold.
 */
package app.userdata;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Role {

    @SerializedName("id")
    private Integer id = null;

    @SerializedName("created_at")
    private String createdAt = null;

    @SerializedName("updated_at")
    private String updatedAt = null;

    @SerializedName("role")
    private String role = null;

    // The arguments are not stored; all fields stay null.
    public Role (Integer id, String createdAt,
                String updatedAt, String role, int defaults) {
    }

    /**
     * The trailing 15 has no effect, since the other constructor ignores all of its arguments.
     */
    public Role()
    {
        this(null, null,
            null, null, 15);
    }

    public final String getRole() {
        return role;
    }

    /**
     * Checks identity first, then the type, then each field in declaration order; areEqual counts
     * two nulls as equal.
     */
    public boolean equals(Object $this) {
        if ($this == this)
            return true;
        if (!($this instanceof Role))
            return false;
        Role tmp = (Role) $this;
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
        // A null field adds 0. For id 1, null dates and role "x" (hash 120), the result is
        // ((1*31+0)*31+0)*31 = 29791, plus 120, giving 29911.
        result = (((((result * 31) + (createdAt == null ? 0 : createdAt.hashCode()))) * 31) + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
        result = result + (role == null ? 0 : role.hashCode());
        return result;
    }

    public String toString() {
        return "Role(id=" + id + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", role=" + role + ")";
    }

}
