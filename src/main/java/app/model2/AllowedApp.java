/*
 * Gson-mapped record for one app entry, holding an id, name, package and home-screen flag. equals,
 * hashCode and toString all cover the same four fields, so objects that are equal also hash alike.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AllowedApp {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("package")
    private String packageName;
    @SerializedName("is_on_home_screen")
    private Boolean isOnHomeScreen;

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final Boolean getIsOnHomeScreen() {
        return this.isOnHomeScreen;
    }

    public final void setIsOnHomeScreen(Boolean isOnHomeScreen) {
        this.isOnHomeScreen = isOnHomeScreen;
    }

    /**
     * Gson uses this no-arg constructor, so a payload without "is_on_home_screen" leaves the flag
     * at true while the other fields stay null.
     */
    public AllowedApp() {
        Boolean homeScreenDefault = true;
        this.id = null;
        this.name = null;
        this.isOnHomeScreen = homeScreenDefault;
        this.packageName = null;
    }

    /**
     * Fields are compared with Objects.equals, so two nulls match. The order id, name, flag,
     * package only decides which mismatch ends the check first.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AllowedApp)) {
            return false;
        } else {
            AllowedApp that = (AllowedApp)other;
            if (!Objects.equals(this.id, that.id)) {
                return false;
            } else if (!Objects.equals(this.name, that.name)) {
                return false;
            } else if (!Objects.equals(this.isOnHomeScreen, that.isOnHomeScreen)) {
                return false;
            } else {
                return Objects.equals(this.packageName, that.packageName);
            }
        }
    }

    /**
     * Folds each field into a running total that is multiplied by 31, with a null field adding 0.
     * A fresh instance gives 0*31 = 0, then (0+0)*31 = 0, then (0+1231)*31 = 38161 for the true
     * flag, plus 0 for the null package.
     */
    @Override
    public int hashCode() {
        Integer idValue = this.id;
        int lastHash = 0;
        int result = (idValue == null ? 0 : idValue.hashCode()) * 31;
        String text = this.name;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        Boolean homeScreen = this.isOnHomeScreen;
        result = (result + (homeScreen == null ? 0 : homeScreen.hashCode())) * 31;
        text = this.packageName;
        if (text != null) {
            lastHash = text.hashCode();
        }

        return result + lastHash;
    }

    @Override
    public String toString() {
        Integer idValue = this.id;
        String nameValue = this.name;
        Boolean homeScreen = this.isOnHomeScreen;
        String packageValue = this.packageName;
        return "Data(id=" + idValue + ", name=" + nameValue + ", isOnHomeScreen=" + homeScreen + ", packageName=" + packageValue + ")";
    }
}
