/*
 * Holds the device record sent back after registration, filled by Gson from the id, name,
 * mac_address and is_banner_ad_mode_enabled keys. Nothing in the class sets the fields, so their
 * values come only from deserialization. equals, hashCode and toString compare and print all four
 * fields, and toString uses the label Data.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceData {
    @com.google.gson.annotations.SerializedName("is_banner_ad_mode_enabled")
    private Boolean isBannerAdModeEnabled = null;

    @com.google.gson.annotations.SerializedName("mac_address")
    private String macAddress = null;

    @com.google.gson.annotations.SerializedName("name")
    private String name = null;

    @com.google.gson.annotations.SerializedName("id")
    private Integer id = null;

    public DeviceData() {
        this(null, null, null, null, 15);
    }

    // The arguments are ignored; every field keeps its null default.
    public DeviceData(Integer num, String str, String str2, Boolean bool, int i) {
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Data(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", macAddress=");
        sb.append(this.macAddress);
        sb.append(", isBannerAdModeEnabled=");
        sb.append(this.isBannerAdModeEnabled);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceData)) {
            return false;
        }
        DeviceData deviceData = (DeviceData) obj;
        if (!Intrinsics.areEqual(this.id, deviceData.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, deviceData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.macAddress, deviceData.macAddress)) {
            return false;
        }
        return Intrinsics.areEqual(this.isBannerAdModeEnabled, deviceData.isBannerAdModeEnabled);
    }

    public int hashCode() {
        Integer num = this.id;
        int i = 0;
        // Starts from id, then adds name, MAC address and banner flag, multiplying by 31 at each
        // step. A record with only id 5 hashes to 5*31*31*31 = 148955.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.macAddress;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.isBannerAdModeEnabled;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode3 + i;
    }
}
