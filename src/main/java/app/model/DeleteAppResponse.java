/*
 * Gson model for a response holding a status code, a message and one HomeShortcut, with value
 * equality, a hash code and toString over all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAppResponse {
    /**
     * data starts as an all-null HomeShortcut, so JSON without a data key leaves that object in
     * place instead of null.
     */
    public DeleteAppResponse() {
        HomeShortcut defaultData = new HomeShortcut(null, null, null, null, null, null, null, null, 255);
        this.statusCode = null;
        this.message = null;
        this.data = defaultData;
    }

    @SerializedName("statusCode")
    private Integer statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private HomeShortcut data;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeleteAppResponse)) return false;
        DeleteAppResponse response = (DeleteAppResponse) other;
        // areEqual is null-safe, so two responses whose fields are all null are equal.
        if (!Intrinsics.areEqual(statusCode, response.statusCode)) return false;
        if (!Intrinsics.areEqual(message, response.message)) return false;
        if (!Intrinsics.areEqual(data, response.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined with the 31 multiplier, with null counting as 0, so equal responses
        // always share a hash.
        int result = statusCode == null ? 0 : statusCode.hashCode();
        result = result * 31 + (message == null ? 0 : message.hashCode());
        result = result * 31 + (data == null ? 0 : data.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The label printed is DeleteAppFromHome, not the class name.
        return "DeleteAppFromHome(statusCode=" + statusCode + ", message=" + message + ", data=" + data + ")";
    }
}
