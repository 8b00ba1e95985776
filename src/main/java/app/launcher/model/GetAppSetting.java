/*
 * Gson model for a settings response carrying statusCode, message and a nested data object,
 * compared field by field with nulls allowed.
 */
package app.launcher.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GetAppSetting {
    @SerializedName("statusCode")
    private Integer statusCode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private SimiLauncherData data;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetAppSetting)) {
            return false;
        }
        GetAppSetting getAppSetting = (GetAppSetting) other;
        if (!Intrinsics.areEqual(this.statusCode, getAppSetting.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, getAppSetting.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, getAppSetting.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer code = this.statusCode;
        int dataHash = 0;
        // Each field's hash, 0 for null, is folded in with the 31 multiplier: statusCode 200 with
        // null message and null data gives (200*31+0)*31+0 = 192200.
        int hashCode = (code == null ? 0 : code.hashCode()) * 31;
        String text = this.message;
        int combinedHash = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        SimiLauncherData simiLauncherData = this.data;
        if (simiLauncherData != null) {
            dataHash = simiLauncherData.hashCode();
        }
        // A freshly constructed instance hashes to 0, because its default data chain ends in a
        // null qualifiedViewTime and every level passes that 0 up.
        return combinedHash + dataHash;
    }

    public GetAppSetting() {
        this.statusCode = null;
        this.message = null;
        // After this constructor, data is never null: it holds a default chain down to a GalleRix
        // whose qualifiedViewTime is null.
        this.data = new SimiLauncherData(null, 1);
    }

    @Override
    public String toString() {
        Integer code = this.statusCode;
        String text = this.message;
        SimiLauncherData simiLauncherData = this.data;
        // Each field is printed through its own toString, so data expands into the nested text and
        // null fields print as null.
        StringBuilder builder = new StringBuilder("GetAppSetting(statusCode=");
        builder.append(code);
        builder.append(", message=");
        builder.append(text);
        builder.append(", data=");
        builder.append(simiLauncherData);
        builder.append(")");
        return builder.toString();
    }
}
