package runtime;

/**
 * Marks the synthetic constructors that fill defaulted arguments; never instantiated
 * (kotlin.jvm.internal.DefaultConstructorMarker under this name).
 */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
