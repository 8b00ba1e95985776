/*
 * Pairs a field name with a map of properties keyed by class; equality and hashing use both, so
 * two descriptors match only when their names and map contents are equal.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(final String name, final Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses the shared empty map, so two descriptors built here are equal whenever their names
     * match.
     */
    public static FieldDescriptor of(final String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        final FieldDescriptor that = (FieldDescriptor) o;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // The name hash times 31 plus the map hash, e.g. name hash 2 and map hash 5 give 67; a
        // null name or map throws here.
        int result = 31 * name.hashCode();
        result += properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only the property values, never their class keys.
        return "FieldDescriptor{"
                + "name=" + name
                + ", properties=" + properties.values()
                + "}";
    }
}
