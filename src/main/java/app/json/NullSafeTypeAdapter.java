/*
 * Wraps another TypeAdapter so that a JSON null reads back as Java null and a Java null is never
 * handed to the delegate. Every other value goes straight through to the delegate in both
 * directions.
 */
package app.json;

import java.io.IOException;

public class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(u8.a_2 in) throws IOException {
        // Token 9 is a JSON null: consume it and yield null
        if (in.y0() == 9) {
            in.u0();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    public void write(u8.b_2 out, Object value) throws IOException {
        if (value == null) {
            // A null value is written with out.R() and never reaches the delegate, so the delegate
            // does not have to handle null.
            out.R();
        } else {
            delegate.write(out, value);
        }
    }
}
