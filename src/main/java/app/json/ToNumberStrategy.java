/*
 * Reads one value from a u8.a_2 reader and returns it as a Number, so an implementation decides
 * which Number type is produced.
 */
package app.json;

import java.io.IOException;

public interface ToNumberStrategy {
    Number readNumber(u8.a_2 in) throws IOException;
}
