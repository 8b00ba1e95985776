/*
 * Immutable three-part version number: each component is checked to lie in 0..255 and the three
 * are packed into the int t. Ordering, equality and hashing use only t, and the static u holds
 * 1.6.21.
 */
package jc;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 implements Comparable {
    public static final c_2 u;
    public final int q;
    public final int r;
    public final int s;
    public final int t;

    public c_2(int major, int minor, int patch) {
        this.q = major;
        this.r = minor;
        this.s = patch;
        // Each component must fit in one byte, so for example 1.6.256 is rejected here before t is
        // computed.
        boolean valid = (major >= 0 && major < 256)
                && (minor >= 0 && minor < 256)
                && (patch >= 0 && patch < 256);
        if (!valid) {
            throw new IllegalArgumentException(("Version components are out of range: " + major + "."
                    + minor + "." + patch));
        }
        // One byte per component, so packed values compare in version order
        this.t = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Object o) {
        // A non-c_2 argument fails the cast before the null check runs; a null passes the cast and
        // is then rejected by the check.
        c_2 other = (c_2) o;
        Intrinsics.checkNotNullParameter(other, "other");
        // Packed values stay below 2^24, so the subtraction cannot overflow; e.g. 1.6.21 (67093)
        // minus 1.5.0 (66816) gives 277, positive.
        return this.t - other.t;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            c_2 version = null;
            c_2 it = (c_2)(other instanceof c_2 ? other : null);
            if (it != null) {
                version = it;
            } else {
                return false;
            }

            // Packing is one-to-one within range, so comparing t matches comparing all three
            // components.
            return this.t == version.t;
        }
    }

    public int hashCode() {
        return this.t;
    }

    public String toString() {
        return this.q + "." + this.r + "." + this.s;
    }

    static {
        u = new c_2(1, 6, 21);
    }
}
