/*
 * Converts dp to pixels with the system display density, e.g. 10 dp at density 2.5 gives 25 px.
 */
package app.util;

import android.content.res.Resources;

public class Dimens {
    /** dp to px. */
    public static float toPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
