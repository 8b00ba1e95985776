package popup;

import util.Event;

/**
 * The event wrapper under the name the sign-up screen builds it by.
 */
public final class Resource<T> extends Event<T> {
    public Resource(T data) {
        super(data);
    }
}
