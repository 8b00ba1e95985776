package util;

/**
 * Wraps one value handed to an observer.
 */
public class Event<T> {
    private final T data;

    public Event(T data) {
        this.data = data;
    }

    public final T getData() {
        return data;
    }
}
