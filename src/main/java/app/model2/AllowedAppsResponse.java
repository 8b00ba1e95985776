/*
 * Gson-mapped wrapper for a list of AllowedApp entries with a status code and message. Only the
 * list has a getter, while equality and hashing cover all three fields.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public  final class AllowedAppsResponse {
    @SerializedName("statusCode")
    private Integer statusCode;
    @SerializedName("data")
    private ArrayList<AllowedApp> data;
    @SerializedName("message")
    private String message;

    public final ArrayList<AllowedApp> getData() {
        return this.data;
    }

    /**
     * The list starts empty, so a payload lacking "data" leaves getData returning an empty list
     * rather than null. The status code and message stay null.
     */
    public AllowedAppsResponse() {
        ArrayList<AllowedApp> emptyData = new ArrayList<>();
        this.statusCode = null;
        this.message = null;
        this.data = emptyData;
    }

    /**
     * List equality compares elements in order through AllowedApp.equals, so two responses match
     * only when every entry matches position by position.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AllowedAppsResponse)) {
            return false;
        } else {
            AllowedAppsResponse that = (AllowedAppsResponse)other;
            if (!Objects.equals(this.statusCode, that.statusCode)) {
                return false;
            } else if (!Objects.equals(this.message, that.message)) {
                return false;
            } else {
                return Objects.equals(this.data, that.data);
            }
        }
    }

    /**
     * A default instance hashes to (0+0)*31 plus 1, the hash of an empty ArrayList, giving 1.
     */
    @Override
    public int hashCode() {
        Integer code = this.statusCode;
        int messageHash = 0;
        int result = (code == null ? 0 : code.hashCode()) * 31;
        String text = this.message;
        if (text != null) {
            messageHash = text.hashCode();
        }

        // statusCode, message and data may be null and count as 0.
        return (result + messageHash) * 31 + Objects.hashCode(this.data);
    }

    @Override
    public String toString() {
        Integer code = this.statusCode;
        String text = this.message;
        ArrayList<AllowedApp> items = this.data;
        return "GetAllowedApps(statusCode=" + code + ", message=" + text + ", data=" + items + ")";
    }
}
