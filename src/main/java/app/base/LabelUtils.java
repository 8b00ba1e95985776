/*
 * Maps display-mode codes 1 to 3 to Dock, Desktop and Group; any other code gives the text "null".
 */
package app.base;

public final class LabelUtils {
    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String displayModeName(int i) {
        return i == 1 ? "Dock" : i == 2 ? "Desktop" : i == 3 ? "Group" : "null";
    }
}
