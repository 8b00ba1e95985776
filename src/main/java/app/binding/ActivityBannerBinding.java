/*
 * Inflates activity_banner detached from any parent, looks up its four child views by id in a
 * fixed order, and returns a binding holding them with the root cast to ConstraintLayout. The
 * first lookup that comes back null stops the chain, and the method throws a NullPointerException
 * naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simiconnect.similauncher.R;

/**
 * View binding of activity_banner: the banner image, the banner video, the close button and the
 * spinner.
 */
public final class ActivityBannerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgBanner;
    public final VideoView videoBanner;
    public final AppCompatImageView imgClose;
    public final ProgressBar progressBar;

    public ActivityBannerBinding(ConstraintLayout root, AppCompatImageView imgBanner, VideoView videoBanner,
                                 AppCompatImageView imgClose, ProgressBar progressBar) {
        this.root = root;
        this.imgBanner = imgBanner;
        this.videoBanner = videoBanner;
        this.imgClose = imgClose;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityBannerBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_* attributes from XML are not applied, and the
        // returned root is attached to nothing.
        View view = inflater.inflate(R.layout.activity_banner, null, false);
        // id always holds the last id looked up, so on failure it names the missing view: if
        // video_banner is absent, id is R.id.video_banner when the message is built.
        int id = R.id.img_banner;
        AppCompatImageView imgBanner = ViewBindings.findChildViewById(view, id);
        if (imgBanner != null) {
            id = R.id.video_banner;
            VideoView videoBanner = ViewBindings.findChildViewById(view, id);
            if (videoBanner != null) {
                id = R.id.img_close;
                AppCompatImageView imgClose = ViewBindings.findChildViewById(view, id);
                if (imgClose != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return new ActivityBannerBinding((ConstraintLayout) view, imgBanner, videoBanner, imgClose, progressBar);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
