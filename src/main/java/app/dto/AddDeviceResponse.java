/*
 * Holds the reply to a device registration as Gson reads it: a status code, a message and the
 * DeviceData the reply carries. equals, hashCode and toString cover all three fields, and toString
 * labels the object AddDevice.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class AddDeviceResponse {
    @com.google.gson.annotations.SerializedName("data")
    private DeviceData data;

    @com.google.gson.annotations.SerializedName("message")
    private String message;

    @com.google.gson.annotations.SerializedName("statusCode")
    private Integer statusCode;

    /**
     * Starts with a null status and message and an empty DeviceData, so data is non-null until
     * deserialization replaces it.
     */
    public AddDeviceResponse() {
        DeviceData deviceData = new DeviceData(null, null, null, null, 15);
        this.statusCode = null;
        this.message = null;
        this.data = deviceData;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AddDevice(statusCode=");
        sb.append(this.statusCode);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddDeviceResponse)) {
            return false;
        }
        AddDeviceResponse addDeviceResponse = (AddDeviceResponse) obj;
        if (!Intrinsics.areEqual(this.statusCode, addDeviceResponse.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, addDeviceResponse.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, addDeviceResponse.data);
    }

    public int hashCode() {
        Integer num = this.statusCode;
        int i = 0;
        // The message hash is added after status times 31, and the sum is multiplied by 31 before
        // data's hash is added. Each null field counts as 0.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.message;
        int hashCode2 = str == null ? 0 : str.hashCode();
        DeviceData deviceData = this.data;
        if (deviceData != null) {
            i = deviceData.hashCode();
        }
        return ((hashCode2 + hashCode) * 31) + i;
    }
}
