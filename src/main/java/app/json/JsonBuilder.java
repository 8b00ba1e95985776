/*
 * Holds converter settings and registered adapters in public, mutable fields that start with
 * defaults. registerTypeAdapter returns this, so calls can be chained.
 */
package app.json;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.json.a0_2;
import app.json.b_2;
import app.json.c_2;
import app.json.k_2;
import app.json.v_2;
import app.json.w_2;

public final class JsonBuilder {
    public String datePattern;
    public o8.f_2 fieldNamingPolicy = o8.f_2.s;
    public v_2 excluder = v_2.DEFAULT;
    public c_2 fieldNamingStrategy = b_2.IDENTITY;
    /**
     * A HashMap keyed by Type, so registering a second k_2 for the same type replaces the first.
     */
    public final Map<Type, k_2<?>> typeAdapters = new HashMap<>();
    public final List<a0_2> factories = new ArrayList<>();
    public final List<a0_2> hierarchyFactories = new ArrayList<>();
    public int dateStyle = 2;
    public int timeStyle = 2;
    public boolean htmlSafe = true;
    public ToNumberStrategy doubleStrategy = w_2.DOUBLE;
    public ToNumberStrategy longStrategy = w_2.LAZILY_PARSED_NUMBER;

    /**
     * Each call always appends one o8-style factory wrapping the adapter for this type. If the
     * adapter is a k_2 it is also stored in typeAdapters, and if it is a TypeAdapter a second
     * factory is appended. Factories therefore sit in the list in the order they were registered.
     */
    public JsonBuilder registerTypeAdapter(Type type, Object typeAdapter) {
        boolean isSerializer = typeAdapter instanceof JsonSerializer;
        if (typeAdapter instanceof k_2) {
            typeAdapters.put(type, (k_2<?>) typeAdapter);
        }
        t8.a_2<?> typeToken = new t8.a_2<>(type);
        factories.add(new p8.o_2.c_2(
                typeAdapter,
                typeToken,
                typeToken.b == typeToken.a,
                null));
        if (typeAdapter instanceof TypeAdapter) {
            factories.add(new p8.r_2(new t8.a_2<>(type), (TypeAdapter<?>) typeAdapter));
        }
        return this;
    }
}
