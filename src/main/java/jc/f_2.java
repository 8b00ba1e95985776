/*
 * Result-style wrapper in which a failure is an a_2 holding its Throwable. The static a pulls that
 * Throwable out of any result object and returns null for anything that is not a failure.
 */
package jc;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class f_2<T> implements Serializable {
    public static final Throwable a(Object result) {
        return result instanceof f_2.a_2 ? ((f_2.a_2)result).q : null;
    }

    public static final class a_2 implements Serializable {
        public final Throwable q;

        public a_2(Throwable exception) {
            this.q = exception;
        }

        public boolean equals(Object other) {
            // Two failures are equal when their exceptions are equal, including when both are
            // null.
            return other instanceof f_2.a_2 && Intrinsics.areEqual(this.q, ((f_2.a_2)other).q);
        }

        public int hashCode() {
            return this.q.hashCode();
        }

        public String toString() {
            return "Failure(" + this.q + ')';
        }
    }
}
