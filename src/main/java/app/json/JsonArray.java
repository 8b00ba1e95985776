/*
 * A JSON array node: an ordered list of child elements that callers fill through the public list,
 * walk with for-each, and compare by content.
 */
package app.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
    public final List<JsonElement> elements = new ArrayList<>();

    @Override public boolean equals(Object object) {
        // Equal only to another JsonArray that holds equal elements in the same order; hashCode
        // uses the same list, so the two agree.
        return (object == this) || (object instanceof JsonArray && ((JsonArray) object).elements.equals(elements));
    }

    @Override public int hashCode() {
        return elements.hashCode();
    }

    @Override public Iterator<JsonElement> iterator() {
        return elements.iterator();
    }

}
