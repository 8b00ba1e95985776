package app.model3;

import w.d_2;

/**
 * Pairs a label with an image URL; compared by identity.
 */
public final class ImageLabel {
    public String label;
    public String imgUrl;

    public ImageLabel(String label, String img_url) {
        d_2.j(label, "label");
        d_2.j(img_url, "img_url");
        this.label = label;
        this.imgUrl = img_url;
    }
}
