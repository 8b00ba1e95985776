/*
 * Holds one card item with its group image and name views, all set once by the constructor;
 * getRoot returns the card typed as CardView. The constructor's imgGroup and tvGroupName arguments
 * are stored as groupImage and groupName.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_group_selection.
 */
public final class AllowedAppItemBinding implements ViewBinding {
    public final CardView root;
    public final AppCompatImageView groupImage;
    public final AppCompatTextView groupName;

    public AllowedAppItemBinding(CardView root, AppCompatImageView imgGroup, AppCompatTextView tvGroupName) {
        this.root = root;
        this.groupImage = imgGroup;
        this.groupName = tvGroupName;
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }
}
