/*
 * Holds a longitude/latitude pair that Gson maps under the lng and lat keys, and AddDeviceRequest
 * uses it as its point. Only the two-argument constructor stores coordinates. equals and hashCode
 * compare both fields, and null equals null.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class Point2 {
    @com.google.gson.annotations.SerializedName("lng")
    private Double lng;

    @com.google.gson.annotations.SerializedName("lat")
    private Double lat;

    /**
     * Delegates to the three-argument form, so a default point has both coordinates null.
     */
    public Point2() {
        this(null, null, 3);
    }

    // The coordinate arguments are ignored; both fields are left null.
    public Point2(Double d, Double d2, int i) {
        this.lng = null;
        this.lat = null;
    }

    public Point2(Double d, Double d2) {
        this.lng = d;
        this.lat = d2;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Point(long=");
        sb.append(this.lng);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 point2 = (Point2) obj;
        if (!Intrinsics.areEqual(this.lng, point2.lng)) {
            return false;
        }
        return Intrinsics.areEqual(this.lat, point2.lat);
    }

    public int hashCode() {
        Double d = this.lng;
        int i = 0;
        // Double's equals and hashCode work on the bit pattern, so 0.0 and -0.0 count as different
        // values.
        int hashCode = (d == null ? 0 : d.hashCode()) * 31;
        Double d2 = this.lat;
        if (d2 != null) {
            i = d2.hashCode();
        }
        return hashCode + i;
    }
}
