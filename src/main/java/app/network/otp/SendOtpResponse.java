/*
 * Gson maps the send-OTP response body into this class, and both fields stay null until filled
 * from the JSON keys statusCode and message. Equality and hashing compare both fields null-safely,
 * and toString prints them under the name SendOtp.
 */
package app.network.otp;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SendOtpResponse {
    @SerializedName("statusCode")
    private Integer statusCode = null;
    @SerializedName("message")
    private String message = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SendOtpResponse)) return false;
        SendOtpResponse other = (SendOtpResponse) obj;
        if (!Intrinsics.areEqual(statusCode, other.statusCode)) return false;
        if (!Intrinsics.areEqual(message, other.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = statusCode == null ? 0 : statusCode.hashCode();
        // Each field's hash, 0 for null, is folded in with multiplier 31: statusCode 200 and a
        // null message give 31 * 200 + 0 = 6200.
        result = 31 * result + (message == null ? 0 : message.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SendOtp(statusCode=" + statusCode + ", message=" + message + ")";
    }
}
