/*
 * Callback that turns a JsonElement into a T for the requested type and reports bad input with a
 * BaseException.
 */
package app.json;

import exceptions.BaseException;

import java.lang.reflect.Type;

import app.json.m_2;

public interface JsonDeserializer<T> {
    T deserialize(JsonElement json, Type typeOfT, m_2 context) throws BaseException;
}
