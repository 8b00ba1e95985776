/*
 * Wraps a single key string, with no validation and no equality override.
 */
package app.model3;

public final class UserKey {

    public String key;

    public UserKey(String key) {
        this.key = key;
    }
}
