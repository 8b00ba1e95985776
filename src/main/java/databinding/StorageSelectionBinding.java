/*
 * Gives the storage selection screen's callers its views under a ConstraintLayout root: a back
 * image, two cards, four collection images, a spinner and text views. All fields are final and set
 * once in the constructor, and three of them are extra names for views already passed in.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of storage_selection_fragment.xml, written by hand.
 */
public final class StorageSelectionBinding implements ViewBinding {
    /**
     * Reached only through getRoot; unlike the other views it has no public field.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView appCompatTextView8;
    public final CardView cardDefault;
    public final CardView cardView2;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgCollection1;
    public final AppCompatImageView imgCollection2;
    public final AppCompatImageView imgCollection3;
    public final AppCompatImageView imgCollection4;
    public final ProgressBar loading;
    public final AppCompatTextView tvDefault;
    public final AppCompatTextView tvNoMedia;
    /**
     * emptyView shares tvNoMedia, while contentView and recyclerView both share cardView2 and are
     * declared as CardView to match it. Changing visibility through any of these names changes the
     * view they share.
     */
    public final AppCompatTextView emptyView;
    public final CardView contentView;
    public final CardView recyclerView;

    public StorageSelectionBinding(ConstraintLayout rootView, AppCompatTextView appCompatTextView8, CardView cardDefault, CardView cardView2, AppCompatImageView imgBack, AppCompatImageView imgCollection1, AppCompatImageView imgCollection2, AppCompatImageView imgCollection3, AppCompatImageView imgCollection4, ProgressBar loading, AppCompatTextView tvDefault, AppCompatTextView tvNoMedia) {
        this.rootView = rootView;
        this.appCompatTextView8 = appCompatTextView8;
        this.cardDefault = cardDefault;
        this.cardView2 = cardView2;
        this.imgBack = imgBack;
        this.imgCollection1 = imgCollection1;
        this.imgCollection2 = imgCollection2;
        this.imgCollection3 = imgCollection3;
        this.imgCollection4 = imgCollection4;
        this.loading = loading;
        this.tvDefault = tvDefault;
        this.tvNoMedia = tvNoMedia;
        this.emptyView = tvNoMedia;
        this.contentView = cardView2;
        this.recyclerView = cardView2;
    }

    /**
     * Returns the private rootView passed to the constructor; no other field refers to it.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
