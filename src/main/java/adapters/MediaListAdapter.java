/*
 * Shows media entries as thumbnails in a RecyclerView. An entry counts as a video when its type
 * contains "video" and as an image otherwise. A tap goes through PositionClickListener kind 0 to
 * clickListener with the row position. A long press goes through PreviewLongClickListener kind 0,
 * which opens a StoragePopup on the thumbnail and needs screensaverListener to be set. updateList
 * swaps the whole list and redraws.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.simiconnect.similauncher.R;
import com.ralvemex.app.models.get_media.Results;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import listeners.MediaItemClickListener;
import listeners.OnMediaClickListener;
import kotlin.text.StringsKt;

public final class MediaListAdapter extends RecyclerView.Adapter {
    /**
     * Read by the long-press popup path. The constructor leaves it null, so it must be assigned
     * before a long press or that press throws.
     */
    public OnMediaClickListener screensaverListener;
    public MediaItemClickListener clickListener;
    public ArrayList<Results> items;

    /**
     * The list is held by reference, not copied, so later changes to allMediaList appear after the
     * next redraw.
     */
    public MediaListAdapter(Context context, ArrayList<Results> allMediaList, MediaItemClickListener mediaItemClickListener) {
        super();
        Intrinsics.checkNotNullParameter(allMediaList, "allMediaList");
        this.items = allMediaList;
        this.clickListener = mediaItemClickListener;
    }


    public void updateList(ArrayList<Results> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        String type = this.items.get(i).getType();
        // A null type throws here, so every entry needs a type.
        Intrinsics.checkNotNull(type);
        // The match is a case-sensitive substring test (ignoreCase is false). For example,
        // "video/mp4" counts as a video, while "Video" does not.
        if (StringsKt.contains(type, "video", false)) {
            // Videos load their thumbnail URL and show the duration and camera icon, while images
            // load the file itself and hide both. Each branch sets every view because these rows
            // are reused for other entries, and a stale duration or icon would otherwise remain.
            RequestBuilder<?> d2 = Glide.with(holder.thumbnail.getContext()).load(this.items.get(i).getThumbnail()).placeholder(R.drawable.ic_media_placeholder);
            d2.into(holder.thumbnail);
            holder.duration.setVisibility(View.VISIBLE);
            // The duration is shown as String.valueOf of the raw value, with no time formatting.
            holder.duration.setText(String.valueOf(this.items.get(i).getDuration()));
            holder.cameraIcon.setVisibility(View.VISIBLE);
        } else {
            RequestBuilder<?> d3 = Glide.with(holder.thumbnail.getContext()).load(this.items.get(i).getFile()).placeholder(R.drawable.ic_media_placeholder);
            d3.into(holder.thumbnail);
            holder.cameraIcon.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
        }
        // Kind 0 picks the MediaListAdapter branch in both listeners. The position is captured at
        // bind time.
        holder.itemView.setOnClickListener(new PositionClickListener(this, i, 0));
        holder.itemView.setOnLongClickListener(new PreviewLongClickListener(holder, this, i, 0));


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_storage, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new MediaViewHolder(inflate);
    }


    /**
     * Inner class that looks up the duration, thumbnail and camera views once per inflated row,
     * and throws if any of them is missing.
     */
    public final class MediaViewHolder extends RecyclerView.ViewHolder {

        public TextView duration;
        public ImageView thumbnail;
        public ImageView cameraIcon;

        public MediaViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tv_duration);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_duration)");
            this.duration = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.img_thumbnail);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.img_thumbnail)");
            this.thumbnail = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.img_camera);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.img_camera)");
            this.cameraIcon = (ImageView) findViewById3;
        }
    }
}
