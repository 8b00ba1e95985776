/*
 * Callback that turns a T of the given type into a JsonElement, with a t_2 passed in as context.
 */
package app.json;

import java.lang.reflect.Type;

import app.json.t_2;

public interface JsonSerializer<T> {
    JsonElement serialize(T src, Type typeOfSrc, t_2 context);
}
