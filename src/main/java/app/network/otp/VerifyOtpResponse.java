/*
 * Gson maps the verify-OTP response body into this class, with statusCode, message and a Boolean
 * data field, each null until read from JSON. equals, hashCode and toString cover all three
 * fields, and equals compares them null-safely through Intrinsics.areEqual.
 */
package app.network.otp;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyOtpResponse {
    @SerializedName("statusCode")
    private Integer statusCode = null;
    @SerializedName("message")
    private String message = null;
    @SerializedName("data")
    private Boolean data = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VerifyOtpResponse)) return false;
        VerifyOtpResponse other = (VerifyOtpResponse) obj;
        if (!Intrinsics.areEqual(statusCode, other.statusCode)) return false;
        if (!Intrinsics.areEqual(message, other.message)) return false;
        // A null data equals only another null data, so a response missing the field differs from
        // one carrying false.
        if (!Intrinsics.areEqual(data, other.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = statusCode == null ? 0 : statusCode.hashCode();
        result = 31 * result + (message == null ? 0 : message.hashCode());
        // All three fields are folded in with 31: statusCode 200, a null message and data true
        // give 31 * (31 * 200 + 0) + 1231 = 193431.
        result = 31 * result + (data == null ? 0 : data.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "VerifyOtp(statusCode=" + statusCode + ", message=" + message + ", data=" + data + ")";
    }
}
