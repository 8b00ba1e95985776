/*
 * Shows media Results as thumbnail tiles, loading each item's file with Glide into item_storage
 * rows and hiding the camera icon and duration text. A tap goes through ClickDispatchListener with
 * tag 0 to onItemClickListener. A long press goes through StorageLongClickListener, which opens a
 * StoragePopup and needs screensaverOnItemClick to have been assigned. setItem appends more
 * results to the same list and redraws every row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simiconnect.similauncher.R;
import com.ralvemex.app.models.get_media.Results;
import listeners.MediaItemClickListener;
import listeners.OnMediaClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StorageAdapter extends RecyclerView.Adapter<StorageAdapter.StorageViewHolder> {

    /**
     * Holds the caller's list object; setItem appends into it.
     */
    public ArrayList<Results> items;
    public MediaItemClickListener onItemClickListener;
  /**
   * Not set by the constructor; a long press while it is null throws from
   * StorageLongClickListener.
   */
  public OnMediaClickListener screensaverOnItemClick;

    public StorageAdapter(ArrayList<Results> items, MediaItemClickListener onItemClickListener) {
        super();
        // Throws for a null list; the listener argument is not checked.
        Intrinsics.checkNotNullParameter(items, "imagesList");
        this.items = items;
        this.onItemClickListener = onItemClickListener;
        new ArrayList<>();
    }

    public @Override
    StorageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_storage, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");

        return new StorageViewHolder(view);
    }

    public @Override
    void onBindViewHolder(@NonNull StorageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Glide ties the load to the thumbnail's context and shows the media placeholder until the
        // file loads.
        Glide.with(holder.thumbnail.getContext())
            .load(this.items.get(position).getFile())
            .placeholder(R.drawable.ic_media_placeholder)
            .into(holder.thumbnail);
        // Both overlays are hidden on every bind, so tiles from this adapter never show a camera
        // icon or a duration.
        holder.cameraIcon.setVisibility(View.GONE);
        holder.durationText.setVisibility(View.GONE);
        // Holders here are recyclable, so every bind replaces both listeners with ones that carry
        // the newly bound position.
        holder.itemView.setOnClickListener(new ClickDispatchListener(this, position, 0));
        holder.itemView.setOnLongClickListener(new StorageLongClickListener(holder, this, position));
    }

    /** Adds a page of items to the list. */
    public void setItem(ArrayList<Results> list) {
        // Appends rather than replaces, so passing the same page twice shows its items twice;
        // notifyDataSetChanged rebinds every row, not only the new ones.
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public @Override
    int getItemCount() {
        return this.items.size();
    }

    /**
     * Non-static inner class; its constructor resolves the three views once, and a missing ID
     * throws there.
     */
    public final class StorageViewHolder extends RecyclerView.ViewHolder {
        public TextView durationText;
        public ImageView thumbnail;
        public ImageView cameraIcon;

        public StorageViewHolder(View view) {
            super(view);
            View durationView = view.findViewById(R.id.tv_duration);
            Intrinsics.checkNotNullExpressionValue(durationView, "itemView.findViewById(R.id.tv_duration)");
            this.durationText = (TextView) durationView;
            View thumbnailView = view.findViewById(R.id.img_thumbnail);
            Intrinsics.checkNotNullExpressionValue(thumbnailView, "itemView.findViewById(R.id.img_thumbnail)");
            this.thumbnail = (ImageView) thumbnailView;
            View cameraView = view.findViewById(R.id.img_camera);
            Intrinsics.checkNotNullExpressionValue(cameraView, "itemView.findViewById(R.id.img_camera)");
            this.cameraIcon = (ImageView) cameraView;
        }
    }
}
