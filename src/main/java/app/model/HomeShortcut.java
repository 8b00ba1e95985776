/*
 * Gson model of one app shortcut: id, name, a home-screen flag, a package name, and grid position
 * and span, with the grid values held as strings. equals, hashCode and toString each cover all
 * eight fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomeShortcut {
    public HomeShortcut(Integer num, String str, Boolean bool, String str2, String str3, String str4, String str5, String str6, int i) {
    }

    public HomeShortcut() {
        // Passes null for every value and 255 as the last argument; the field initializers leave
        // all eight fields null whatever the constructor receives.
        this(null, null, null, null, null, null, null, null, 255);
    }

    @SerializedName("id")
    private Integer id = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("is_on_home_screen")
    private Boolean isOnHomeScreen = null;

    @SerializedName("package")
    private String packageName = null;

    /**
     * Position and span arrive as strings, so any numeric use needs parsing first.
     */
    @SerializedName("x_axis")
    private String xAxis = null;

    @SerializedName("y_axis")
    private String yAxis = null;

    @SerializedName("span_x")
    private String spanX = null;

    @SerializedName("span_y")
    private String spanY = null;


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeShortcut)) return false;
        HomeShortcut shortcut = (HomeShortcut) other;
        // areEqual is null-safe, so two all-null shortcuts are equal.
        if (!Intrinsics.areEqual(id, shortcut.id)) return false;
        if (!Intrinsics.areEqual(name, shortcut.name)) return false;
        if (!Intrinsics.areEqual(isOnHomeScreen, shortcut.isOnHomeScreen)) return false;
        if (!Intrinsics.areEqual(packageName, shortcut.packageName)) return false;
        if (!Intrinsics.areEqual(xAxis, shortcut.xAxis)) return false;
        if (!Intrinsics.areEqual(yAxis, shortcut.yAxis)) return false;
        if (!Intrinsics.areEqual(spanX, shortcut.spanX)) return false;
        if (!Intrinsics.areEqual(spanY, shortcut.spanY)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 in int arithmetic and wraps on overflow. With every field
        // null the hash is 0; with only id 5 set it is 5 times 31 to the 7th, wrapped to int.
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (isOnHomeScreen == null ? 0 : isOnHomeScreen.hashCode());
        result = result * 31 + (packageName == null ? 0 : packageName.hashCode());
        result = result * 31 + (xAxis == null ? 0 : xAxis.hashCode());
        result = result * 31 + (yAxis == null ? 0 : yAxis.hashCode());
        result = result * 31 + (spanX == null ? 0 : spanX.hashCode());
        result = result * 31 + (spanY == null ? 0 : spanY.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The label printed is Data, not the class name.
        return "Data(id=" + id + ", name=" + name + ", isOnHomeScreen=" + isOnHomeScreen + ", packageName=" + packageName + ", xAxis=" + xAxis + ", yAxis=" + yAxis + ", spanX=" + spanX + ", spanY=" + spanY + ")";
    }
}
