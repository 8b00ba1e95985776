/*
 * Converts a T in both directions: write sends it to a u8.b_2, and read builds it from a u8.a_2.
 */
package app.json;

import java.io.IOException;

public abstract class TypeAdapter<T> {
    public abstract void write(u8.b_2 out, T value) throws IOException;

    public abstract T read(u8.a_2 in) throws IOException;
}
