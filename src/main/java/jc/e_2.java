/*
 * Immutable, serializable pair of two values, either of which may be null, compared and hashed by
 * both components in order and printed as "(first, second)".
 */
package jc;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class e_2<A, B> implements Serializable {
    public final A q;
    public final B r;

    public e_2(A first, B second) {
        this.q = first;
        this.r = second;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof e_2)) {
            return false;
        } else {
            e_2<?, ?> pair = (e_2<?, ?>) other;
            if (!Intrinsics.areEqual(this.q, pair.q)) {
                return false;
            }
            return Intrinsics.areEqual(this.r, pair.r);
        }
    }

    public int hashCode() {
        A a = this.q;
        // A null component counts as hash 0; e.g. ("a", null) hashes to 97 * 31 = 3007.
        int result = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.r;
        return result + (b == null ? 0 : b.hashCode());
    }

    public String toString() {
        return "(" + this.q + ", " + this.r + ")";
    }
}
