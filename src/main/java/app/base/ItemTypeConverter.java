/*
 * Converts between item type codes 1 to 5 and their upper-case names in both directions; the two
 * methods must stay in step, so that 3 maps to GROUP and GROUP maps back to 3.
 */
package app.base;

import java.util.Objects;

public final class ItemTypeConverter {
    public static String toTypeName(int i) {
        switch (i) {
            case 1:
                return "APP";
            case 2:
                return "SHORTCUT";
            case 3:
                return "GROUP";
            case 4:
                return "ACTION";
            case 5:
                return "WIDGET";
            default:
                // Any code outside 1 to 5 ends here and throws NullPointerException through throw
                // null.
                throw null;
        }
    }

    public static int fromTypeName(String str) {
        Objects.requireNonNull(str, "Name is null");
        if (str.equals("APP")) {
            return 1;
        }
        if (str.equals("SHORTCUT")) {
            return 2;
        }
        if (str.equals("GROUP")) {
            return 3;
        }
        if (str.equals("ACTION")) {
            return 4;
        }
        if (str.equals("WIDGET")) {
            return 5;
        }
        // Matching is exact and case-sensitive, so "app" fails here with a message that ends in
        // the rejected name.
        throw new IllegalArgumentException("No enum constant com.ralvemex.app.models.Item.Type.".concat(str));
    }
}
