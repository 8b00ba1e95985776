/*
 * Holds a status code, a message and a Boolean data flag taken from JSON under the keys in the
 * @SerializedName annotations. All three fields start null, and no constructor or setter here
 * assigns them, so only code that fills fields by reflection gives them values. equals and
 * hashCode use the same three fields in the same order.
 */
package app.ad.model;

import kotlin.jvm.internal.Intrinsics;

public final class AddQualifiedViewAndTimeResponse {

    @com.google.gson.annotations.SerializedName("statusCode")
    private Integer statusCode = null;

    @com.google.gson.annotations.SerializedName("message")
    private String message = null;

    /**
     * Boolean rather than boolean, so a missing data key stays null instead of reading as false.
     */
    @com.google.gson.annotations.SerializedName("data")
    private Boolean data = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddQualifiedViewAndTimeResponse)) {
            return false;
        }
        AddQualifiedViewAndTimeResponse other = (AddQualifiedViewAndTimeResponse) o;
        if (!Intrinsics.areEqual(statusCode, other.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-31 chain as the request: statusCode 200 with the other fields
        // null gives 200·31 = 6200, then 6200·31 = 192200, plus 0.
        int result = (statusCode == null ? 0 : statusCode.hashCode()) * 31;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AddQualifiedViewAndTimeResponse(statusCode=" + statusCode
                + ", message=" + message + ", data=" + data + ")";
    }
}
