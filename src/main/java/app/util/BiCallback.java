package app.util;

/**
 * Callback with two values.
 */
public interface BiCallback<A, B> {
    void accept(A a, B b);

    default void onStateChanged(A a, B b) {
        accept(a, b);
    }
}
