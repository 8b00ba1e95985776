/*
 * Gson envelope for a user request, holding a status code, a message and a nested User in the data
 * field. The constructor prebuilds a default User, so data starts non-null. equals, hashCode and
 * toString each bring in that User's own version.
 */
package app.userdata;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UserResponse {

    @SerializedName("statusCode")
    private Integer statusCode = null;

    @SerializedName("message")
    private String message = null;

    @SerializedName("data")
    private final User data;

    public UserResponse()
    {
        // The mask 8388607 sets both list bits, which the User constructor requires, throwing
        // otherwise.
        this.data = new User(null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null,
            null, null, null, null, null, null,
            null, 8388607);
    }

    public final User getData() {
        return data;
    }

    public boolean equals(Object $this) {
        if ($this == this)
            return true;
        if (!($this instanceof UserResponse))
            return false;
        UserResponse tmp = (UserResponse) $this;
        if (!Intrinsics.areEqual(statusCode, tmp.statusCode))
            return false;
        if (!Intrinsics.areEqual(message, tmp.message))
            return false;
        if (!Intrinsics.areEqual(data, tmp.data))
            return false;
        return true;
    }

    public int hashCode() {
        int result;
        if (statusCode == null) {
            result = 0;
        } else {
            result = statusCode.hashCode();
        }
        result = (result * 31) + (message == null ? 0 : message.hashCode());
        // With statusCode and message null and a default User, this is 0*31 + 953312 = 953312.
        result = (result * 31) + (data == null ? 0 : data.hashCode());
        return result;
    }

    public String toString() {
        // The text is labeled "GetUser(" rather than with the class name.
        return "GetUser(statusCode=" + statusCode + ", message=" + message + ", data=" + data + ")";
    }
}
