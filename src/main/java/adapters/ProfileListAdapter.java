/*
 * Shows profiles as cards with an image, a name and an edit icon, and reports a tap on any card to
 * clickListener with its position through OnItemClickWrapper. An item whose id is -1 sets only its
 * name. Every other item loads its image with Glide and shows the edit icon only when editable is
 * TRUE. clickListener must be set before binding, and setItems replaces the list and redraws every
 * card.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simiconnect.similauncher.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import listeners.MediaItemClickListener;
import profilebinding.ProfileItemBinding;
import model.ProfileItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBindings;

public final class ProfileListAdapter extends RecyclerView.Adapter {
    /**
     * Empty until setItems assigns a list, which is then held by reference.
     */
    public List<ProfileItem> items = new ArrayList();
    public MediaItemClickListener clickListener;


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProfileViewHolder profileViewHolder = (ProfileViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(profileViewHolder, "holder");
        // Marked non-recyclable so RecyclerView does not hand this holder to another row.
        profileViewHolder.setIsRecyclable(false);
        ProfileItem item = this.items.get(i);
        MediaItemClickListener listener = this.clickListener;
        if (listener != null) {
            Intrinsics.checkNotNullParameter(item, "item");
            Integer id = item.getId();
            // Both a null id and any id other than -1 take the full branch. For example, an id of
            // 5 or null loads the image, the name and the edit-icon state. An id of -1 sets only
            // the name and leaves the image and edit icon as the layout inflated them.
            if (id == null || id.intValue() != -1) {
                Glide.with(((AppCompatImageView) profileViewHolder.binding.profileImage).getContext()).load(item.getImage()).into((AppCompatImageView) profileViewHolder.binding.profileImage);
                ((AppCompatTextView) profileViewHolder.binding.profileName).setText(item.getName());
                // areEqual against Boolean.TRUE treats a null editable the same as false, so the
                // icon is hidden.
                if (Intrinsics.areEqual(item.editable, Boolean.TRUE)) {
                    ((AppCompatImageView) profileViewHolder.binding.editIcon).setVisibility(View.VISIBLE);
                } else {
                    ((AppCompatImageView) profileViewHolder.binding.editIcon).setVisibility(View.GONE);
                }
            } else {
                ((AppCompatTextView) profileViewHolder.binding.profileName).setText(item.getName());
            }
            // OnItemClickWrapper kind 0 calls onItemClick with the position captured here.
            profileViewHolder.itemView.setOnClickListener(new OnItemClickWrapper(listener, i, 0));
            return ;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");

        throw null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_profile, viewGroup, false);
        // i2 follows each lookup, so the exception names the first missing child among the edit
        // icon, profile image, card view and name.
        int i2 = R.id.img_edit_profile;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_edit_profile);
        if (appCompatImageView != null) {
            i2 = R.id.img_profile;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_profile);
            if (appCompatImageView2 != null) {
                i2 = R.id.profile_card_view;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.profile_card_view);
                if (cardView != null) {
                    i2 = R.id.tv_profile_name;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_profile_name);
                    if (appCompatTextView != null) {
                        ProfileItemBinding binding = new ProfileItemBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, cardView, appCompatTextView, 2);
                        return new ProfileViewHolder(binding, null);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Replaces the list by reference and redraws every card.
     */
    public final void setItems(List<ProfileItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        notifyDataSetChanged();
    }


    /**
     * Keeps the binding so the bind step can reach the card's views. The binding's root becomes
     * the row view.
     */
    public static final class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final ProfileItemBinding binding;


        public ProfileViewHolder(ProfileItemBinding binding, DefaultConstructorMarker marker) {
            super(binding.getRoot());

            this.binding = binding;


        }
    }
}
