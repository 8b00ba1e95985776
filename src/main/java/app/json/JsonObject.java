/*
 * A JSON object node whose members live in a public o8.i_2 map keyed by member name; get returns
 * null when the lookup yields no entry.
 */
package app.json;

import java.util.Map;
import java.util.Set;

public final class JsonObject extends JsonElement {
    public final o8.i_2<String, JsonElement> members = new o8.i_2<>();

    public JsonElement get(String memberName) {
        o8.i_2.e_2 member = members.d(memberName);
        return (JsonElement) (member != null ? member.w : null);
    }

    @Override public boolean equals(Object o) {
        // Equal when the member maps are equal; hashCode uses the same map, so the two stay
        // consistent.
        return (o == this) || (o instanceof JsonObject
                && ((JsonObject) o).members.equals(members));
    }

    @Override public int hashCode() {
        return members.hashCode();
    }

    public Set<Map.Entry<String, JsonElement>> entrySet() {
        return members.entrySet();
    }
}
