package app.network;

/**
 * Turns a 1-based code (Resource status 1 success, 2 error, 3 loading; item types 1..5) into its
 * 0-based index, as the callers' switch tables expect.
 */
public final class StatusMapper {
    private StatusMapper() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    /** Whether a 1-based code is the given one. */
    public static boolean isType(int value, int type) {
        return value == type;
    }
}
