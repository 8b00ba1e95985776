/*
 * Wraps a group-list response: a status code, a message and a list of GroupInvitation entries,
 * compared and printed by value.
 */
package app.model.group;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UserGroupsResponse {
    @SerializedName("statusCode")
    private Integer statusCode = null;
    @SerializedName("message")
    private String message = null;
    /**
     * Starts as an empty list, so a response without "data" gives an empty list rather than null.
     */
    @SerializedName("data")
    private ArrayList<GroupInvitation> data = new ArrayList<>();

    public UserGroupsResponse() {

    }

    /**
     * Returns the held list itself, so changes made through it alter this response's equals and
     * hashCode.
     */
    public final ArrayList<GroupInvitation> getData() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserGroupsResponse)) {
            return false;
        }

        UserGroupsResponse that = (UserGroupsResponse) other;
        if (!Intrinsics.areEqual(this.statusCode, that.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        // List equality compares the invitations pairwise in order through GroupInvitation.equals.
        if (!Intrinsics.areEqual(this.data, that.data)) {
            return false;
        }

        return true;
    }

    /**
     * Same fields as equals. data is hashed with a null check, since Gson sets it to null when the
     * field is an explicit null.
     */
    @Override
    public int hashCode() {
        int hash = this.statusCode == null ? 0 : this.statusCode.hashCode();
        hash = (31 * hash) + (this.message == null ? 0 : this.message.hashCode());
        hash = (31 * hash) + (this.data == null ? 0 : this.data.hashCode());

        return hash;
    }

    @Override
    public String toString() {
        // Labelled "GetUserGroups(" rather than the class name.
        return "GetUserGroups(statusCode=" + this.statusCode + ", message=" + this.message
                + ", data=" + this.data + ")";
    }
}
