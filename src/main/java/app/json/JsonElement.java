/*
 * Base of the JSON tree types, offering checked downcasts and a toString that writes the element
 * out as JSON text.
 */
package app.json;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
    /**
     * Throws IllegalStateException that quotes the element, instead of a ClassCastException, when
     * the node is a different kind.
     */
    public JsonObject getAsJsonObject() {
        if (this instanceof JsonObject) {
            return (JsonObject) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public JsonPrimitive getAsJsonPrimitive() {
        if (this instanceof JsonPrimitive) {
            return (JsonPrimitive) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    /**
     * Writes the tree into an in-memory StringWriter through p8.q_2.A and returns the text. Any
     * IOException is treated as impossible and rethrown as an AssertionError.
     */
    @Override public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            u8.b_2 jsonWriter = new u8.b_2(stringWriter);
            jsonWriter.v = true;
            p8.q_2.A.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
