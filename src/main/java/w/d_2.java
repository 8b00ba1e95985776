package w;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null checks under their short names; each hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class d_2 {
    private d_2() {
    }

    public static void j(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void h(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void r(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
