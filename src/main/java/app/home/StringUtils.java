/*
 * Two static helpers: a null-checked lowercase conversion and an int-then-string append.
 */
package app.home;

import java.util.Objects;

public final class StringUtils {
    /**
     * Throws NullPointerException carrying message when s is null. Lowercasing uses the default
     * locale.
     */
    public static String lowerCase(String s, String message, String resultMessage) {
        Objects.requireNonNull(s, message);
        String lowerCase = s.toLowerCase();
        Objects.requireNonNull(lowerCase, resultMessage);
        return lowerCase;
    }

    /**
     * Mutates the given builder and returns its whole contents, so "a" with 5 and "b" gives "a5b".
     */
    public static String appendValue(StringBuilder stringBuilder, int i, String s) {
        stringBuilder.append(i);
        stringBuilder.append(s);
        return stringBuilder.toString();
    }
}
