package app.di.scoped;

import inject.InstanceProvider;

/**
 * Calls the delegate at most once and caches its result.
 */
public final class ScopedSingletonProvider<T> implements InstanceProvider<T> {

    public static final Object UNINITIALIZED = new Object();

    public volatile InstanceProvider<T> delegate;

    /**
     * A sentinel rather than null, so a null result is cached too.
     */
    public volatile Object instance = UNINITIALIZED;

    public ScopedSingletonProvider(InstanceProvider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        // Reads the volatile field once, so calls after initialization take no lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                // Only call the delegate if the instance hasn't been initialized by a reentrant call.
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Verifies the instance wasn't initialized by a reentrant call, otherwise throws.
                    checkReentrantResult(instance, result);
                    instance = result;
                    // Clear the reference to the delegate since it is no longer needed.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Passes when the field is still unset or the reentrant call produced the same object.
     */
    public static Object checkReentrantResult(Object first, Object second) {
        if (first != UNINITIALIZED && first != second) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning"
                    + " different results: " + first + " & " + second + ". This is likely due to a"
                    + " circular dependency.");
        }
        return second;
    }
}
