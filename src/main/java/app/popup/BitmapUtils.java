/*
 * Bitmap scaling helpers, plus a lookup that reads an "appfilter" XML resource from a named
 * package and returns one attribute of a matching tag.
 */
package app.popup;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.xmlpull.v1.XmlPullParser;

public class BitmapUtils {

    // Get a bitmap which has properly scaled.
    public static Bitmap scaleBitmap(Bitmap bmpOrig, int new_width, int new_height) {
        final int width = bmpOrig.getWidth();
        final int height = bmpOrig.getHeight();
        final Matrix matrix = new Matrix();
        // For example, 200x100 with (50, 400) scales by 0.25 and 4, giving 50x400.
        matrix.postScale(((float) new_width) / ((float) width), ((float) new_height) / ((float) height));
        return Bitmap.createBitmap(bmpOrig, 0, 0, width, height, matrix, true);
    }

    /**
     * Returns a matrix to scale the bitmap to {@code width} by {@code height}.
     *
     * @return the scale matrix
     */
    public static Matrix createScaleMatrix(Bitmap bmpOrig, int width, int height) {
        // Only builds the matrix and leaves the bitmap untouched. For example, 100x100 to 50x200
        // yields scale factors 0.5 and 2.
        int w = bmpOrig.getWidth();
        int h = bmpOrig.getHeight();
        Matrix matrix = new Matrix();

        // Calculate scale factor
        matrix.postScale(((float) width) / ((float) w), ((float) height) / ((float) h));

        return matrix;
    }

    /**
     * In attribute mode, it matches start tags whose first attribute equals attributeValue and
     * takes their second attribute. Otherwise it matches tags named tagText and takes their first
     * attribute. A later match overwrites an earlier one, so the last match in the document wins.
     * Null results when the resource is absent, nothing matches, or parsing fails before any
     * match.
     */
    public static String loadAppFilterEntry(Resources resources, String appName,String tagText, String attributeValue) {

        String res = null;

        try {
            // The lookup is in the package named by appName, not necessarily the caller's own;
            // getIdentifier gives 0 when no such resource exists.
            final int appfilterid = resources.getIdentifier("appfilter", "xml", appName);

            if (appfilterid != 0) {
                XmlResourceParser parser = resources.getXml(appfilterid);
                try {

                while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        // An exception while reading one tag is printed, and scanning goes on with
                        // the next event.
                        try {
                            String tag = parser.getName();
                            if (attributeValue != null)
                            {
                                if (parser.getAttributeValue(0).compareTo(attributeValue) == 0)
                                {
                                    res =  parser.getAttributeValue(1);
                                }
                            }
                            else
                            {
                                if (tag.equals(tagText))
                                {
                                    res =  parser.getAttributeValue(0);
                                }
                            }

                        } catch (Exception e) {
                            System.out.println(e);
                        }
                    }
                    // Advances on every event, not just start tags. If next throws, the outer
                    // catch ends the scan, the finally still closes the parser, and any match
                    // found so far is returned.
                    parser.next();
                }
                } finally {
                    parser.close();
                }
            }
        }
        catch (Exception e)
        {
            System.out.println(e);
        }

        return res;
    }
}
