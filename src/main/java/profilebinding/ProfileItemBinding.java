/*
 * Holds the views of one profile tile under shorter names than the constructor's parameters:
 * imgEditProfile becomes editIcon, imgProfile becomes profileImage and tvProfileName becomes
 * profileName.
 */
package profilebinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_profile.
 */
public final class ProfileItemBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can reach the tile's root either way.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView editIcon;
    public final AppCompatImageView profileImage;
    /**
     * Keeps its parameter's name; only the other three views are renamed.
     */
    public final CardView profileCardView;
    public final AppCompatTextView profileName;

    public ProfileItemBinding(ConstraintLayout rootView, AppCompatImageView imgEditProfile, AppCompatImageView imgProfile,
            CardView profileCardView, AppCompatTextView tvProfileName, int unused) {
        this.rootView = rootView;
        this.editIcon = imgEditProfile;
        this.profileImage = imgProfile;
        this.profileCardView = profileCardView;
        this.profileName = tvProfileName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
