/*
 * Gives the screen-saver activity its ad views under a ConstraintLayout root: an image and a video
 * for the banner ad, a close image and the container. All are final and set once.
 */
package layouts;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_screen_saver. The root is also the click container.
 */
public final class ProfileItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgBannerAd;
    public final AppCompatImageView imgClose;
    /**
     * Set from its own constructor argument, so it is the same object as root only when the caller
     * passes root twice.
     */
    public final ConstraintLayout container;
    public final VideoView videoBannerAd;
    public final int kind;

    public ProfileItemBinding(ConstraintLayout root, AppCompatImageView imgBannerAd,
                              AppCompatImageView imgClose, ConstraintLayout container,
                              VideoView videoBannerAd, int kind) {
        this.root = root;
        this.imgBannerAd = imgBannerAd;
        this.imgClose = imgClose;
        this.container = container;
        this.videoBannerAd = videoBannerAd;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
