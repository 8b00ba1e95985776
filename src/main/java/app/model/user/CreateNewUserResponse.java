/*
 * Holds a reply with a status code, a message and a nested UserData, which Gson fills from the
 * JSON keys statusCode, message and data. Only message and data have getters, while equals,
 * hashCode and toString cover all three fields.
 */
package app.model.user;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreateNewUserResponse {
    @SerializedName("statusCode")
    private Integer statusCode;

    @SerializedName("message")
    private String message;

    public final UserData getData() {
        return data;
    }

    @SerializedName("data")
    private UserData data;

    public final String getMessage() {
        return message;
    }

    public CreateNewUserResponse() {
        super();
        this.statusCode = null;
        this.message = null;
        // data starts as a UserData with every field null rather than as null, so getData() on a
        // fresh object returns a non-null value until parsed JSON replaces it.
        this.data = (new UserData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CreateNewUserResponse)) {
            return false;
        } else {
            CreateNewUserResponse other = (CreateNewUserResponse)o;
            // Intrinsics.areEqual treats two nulls as equal, and the first field that differs
            // returns false.
            if (!Intrinsics.areEqual(this.statusCode, other.statusCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, other.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, other.data);
            }
        }
    }

    @Override
    public int hashCode() {
        Integer statusCodeValue = this.statusCode;
        int dataHash = 0;
        int result;

        int messageHash;
        // Null counts as 0 and each step multiplies by 31; e.g. statusCode 200, message null and
        // the default all-null data (hash 0) give 200, then 6200, then 192200.
        if (statusCodeValue == null) {
            result = 0;
        } else {
            result = statusCodeValue.hashCode();
        }

        result *= 31;
        String messageValue = this.message;
        if (messageValue == null) {
            messageHash = 0;
        } else {
            messageHash = messageValue.hashCode();
        }

        result = (result + messageHash) * 31;
        UserData dataValue = this.data;
        if (dataValue != null) {
            dataHash = dataValue.hashCode();
        }

        return result + dataHash;
    }

    @Override
    public String toString() {
        Integer statusCodeValue = this.statusCode;
        String messageValue = this.message;
        UserData dataValue = this.data;
        // The label reads CreateNewUser rather than the class name, so log searches must match
        // that prefix.
        return "CreateNewUser(statusCode=" + statusCodeValue + ", message=" + messageValue + ", data=" + dataValue + ")";
    }
}
