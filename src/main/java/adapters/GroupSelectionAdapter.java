/*
 * Lists GroupItem entries as cards with an image and a name, inflating item_group_selection and
 * binding its two child views through AllowedAppItemBinding. Each bind loads the item's image URL
 * with Glide and sets the name. It then attaches a click listener built from onItemClickListener
 * and the row position. onItemClickListener must be assigned before any row is bound, or binding
 * throws.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simiconnect.similauncher.R;
import bindings.AllowedAppItemBinding;
import androidx.viewbinding.ViewBindings;
import app.model.group.GroupItem;
import listeners.MediaItemClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class GroupSelectionAdapter extends RecyclerView.Adapter<GroupSelectionAdapter.GroupViewHolder> {

  /**
   * Must be set before the first bind; onBindViewHolder throws
   * UninitializedPropertyAccessException while it is null.
   */
  public MediaItemClickListener onItemClickListener;

  /**
   * Starts empty; callers fill or replace it and notify the adapter themselves.
   */
  public List<GroupItem> items = new ArrayList<>();


  public static final class GroupViewHolder extends RecyclerView.ViewHolder {

    public final AllowedAppItemBinding binding;

    public GroupViewHolder(AllowedAppItemBinding binding) {
      super((CardView) binding.root);
      this.binding = binding;
    }
  }


  @NonNull
  @Override
  public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    View view = inflater.inflate(R.layout.item_group_selection, viewGroup, false);
    // missingId tracks the required view being looked up
    int missingId = R.id.imgGroup;
    AppCompatImageView groupImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgGroup);
    if (groupImage != null) {
      // Advanced only after imgGroup is found, so the exception message names the first view that
      // is missing.
      missingId = R.id.tvGroupName;
      AppCompatTextView groupName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvGroupName);
      if (groupName != null) {
        // The root is cast to CardView, so the layout root must be a CardView or this throws
        // ClassCastException.
        AllowedAppItemBinding binding = new AllowedAppItemBinding((CardView) view, groupImage, groupName);
        return new GroupViewHolder(binding);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
    // Non-recyclable holders are not reused for other positions, so the image and listener set
    // below stay with this row.
    holder.setIsRecyclable(false);
    GroupItem item = items.get(position);
    MediaItemClickListener listener = onItemClickListener;
    // Checked before any view work, so a missing listener fails at bind time rather than on the
    // first tap.
    if (listener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
      throw null;
    }

    // Glide loads the image asynchronously and shows the group placeholder until it arrives.
    Glide.with(holder.itemView.getContext())
        .load(item.getImageUrl())
        .apply(com.bumptech.glide.request.RequestOptions.fitCenterTransform())
        .centerCrop()
        .placeholder(R.drawable.ic_group_placeholder)
        .into((AppCompatImageView) holder.binding.groupImage);
    ((AppCompatTextView) holder.binding.groupName).setText(item.getName());

    // The row position is fixed into the listener at bind time.
    holder.itemView.setOnClickListener(new OnItemClickWrapper(listener, position, 1));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }


}
