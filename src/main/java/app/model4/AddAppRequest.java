/*
 * Gson-mapped request body carrying an app name and a package name, written under the JSON keys
 * "name" and "package"; equality and hashing cover both fields, two nulls count as equal and a
 * null hashes to 0.
 */
package app.model4;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/** @noinspection ALL*/
public final class AddAppRequest {
    @SerializedName("name")
    private String name = null;

    /**
     * The JSON key is "package", which can't be the field name because it is a Java keyword.
     */
    @SerializedName("package")
    private String packageName = null;

    public AddAppRequest() {
    }

    public AddAppRequest(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AddAppRequest) {
            AddAppRequest addAppRequest = (AddAppRequest) other;
            if (!Objects.equals(name, addAppRequest.name)) {
                return false;
            }
            if (!Objects.equals(this.packageName, addAppRequest.packageName)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = name;
        // Combines as 31*h(name)+h(package); with name null and package "a" the result is just
        // "a".hashCode().
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.packageName;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AddAppRequest(name=" + this.name + ", packageName=" + this.packageName + ")";
    }
}
