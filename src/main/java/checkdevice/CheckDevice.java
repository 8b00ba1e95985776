/*
 * Gson model of a device-check response: a status code, a message and a nested GroupData. The
 * no-arg constructor leaves the code and message null and creates an all-null GroupData, so
 * getData returns that object unless parsing replaces it. toString, equals and hashCode cover all
 * three fields.
 */
package checkdevice;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CheckDevice {

    @SerializedName(value = "statusCode")
    private Integer statusCode = null;

    @SerializedName(value = "message")
    private String message = null;

    @SerializedName(value = "data")
    private GroupData data = null;

    public CheckDevice() {
        // The GroupData constructor ignores these arguments, so the result is a GroupData with
        // every field null.
        GroupData groupData = new GroupData(null, null, null, null, 15);
        this.statusCode = null;
        this.message = null;
        this.data = groupData;
    }

    public final GroupData getData() {
        return data;
    }

    @Override
    public String toString() {
        Integer num = this.statusCode;
        String str = this.message;
        GroupData data2 = this.data;
        return "CheckDevice(statusCode=" + num + ", message=" + str + ", data=" + data2 + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckDevice)) {
            return false;
        }
        CheckDevice groupObject = (CheckDevice) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two freshly built instances compare
        // equal.
        if (!Intrinsics.areEqual(this.statusCode, groupObject.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, groupObject.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, groupObject.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.statusCode;
        // Uses the 31-multiplier hash with null counted as 0. For a fresh instance, the code and
        // message are null and the empty GroupData hashes to 0, giving (0*31+0)*31+0 = 0.
        int result = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.message;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        GroupData data2 = this.data;
        return result2 + (data2 != null ? data2.hashCode() : 0);
    }
}
