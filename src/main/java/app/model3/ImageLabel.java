/*
 * Holds a label and an image URL; the constructor throws if either is null.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLabel {
    public String label;
    public String imgUrl;

    public ImageLabel(String label, String img_url) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(img_url, "img_url");
        this.label = label;
        this.imgUrl = img_url;
    }
}
