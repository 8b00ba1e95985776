/*
 * Error type for JSON parsing that can be built from a message, a message with a cause, or a cause
 * alone; the cause-only form passes 2 as the second argument to BaseException.
 */
package app.json;

import exceptions.BaseException;

public final class JsonParseException extends BaseException {
    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonParseException(Throwable cause) {
        super(cause, 2);
    }
}
