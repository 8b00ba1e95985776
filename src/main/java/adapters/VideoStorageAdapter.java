/*
 * Feeds a RecyclerView with video entries from a list of Results, inflating one item_storage row
 * per entry. Binding loads the thumbnail through Glide, shows the duration and camera marker, and
 * attaches click and long-click handlers that receive this adapter and the bound position.
 * submitList swaps the backing list and forces a full rebind, which keeps those captured positions
 * matching the new list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simiconnect.similauncher.R;
import com.ralvemex.app.models.get_media.Results;

import java.util.ArrayList;

import listeners.MediaItemClickListener;
import listeners.OnMediaClickListener;

public final class VideoStorageAdapter extends RecyclerView.Adapter<VideoStorageAdapter.VideoViewHolder> {

    // Class properties
    public ArrayList<Results> videos;
    public OnMediaClickListener settingOnItemClick;
    public MediaItemClickListener onItemClick;

    public VideoStorageAdapter(ArrayList<Results> videosList, MediaItemClickListener onItemClick) {
        videos = videosList;
        this.onItemClick = onItemClick;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storage, parent, false);

        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {

        // The placeholder drawable shows while the thumbnail is still loading.
        Glide.with(holder.thumbnailImage.getContext())
            .load(videos.get(position).getThumbnail())
            .placeholder(R.drawable.ic_media_placeholder)
            .into(holder.thumbnailImage);
        // Visibility is set on every bind rather than relying on the inflated layout's state.
        holder.durationText.setVisibility(View.VISIBLE);
        // String.valueOf prints the duration as-is, with no time formatting.
        holder.durationText.setText(String.valueOf(videos.get(position).getDuration()));
        holder.cameraIcon.setVisibility(View.VISIBLE);

        // The position is fixed when the row binds, so these handlers stay correct only while the
        // list is rebound after each change.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position, 3));

        holder.itemView.setOnLongClickListener(new PreviewLongClickListener(holder, this, position, 1));
    }

    public void submitList(ArrayList<Results> list) {
        // The caller's list is kept by reference, so later edits to it show only after another
        // notify call.
        videos = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, or this throws.
        return videos.size();
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView durationText;
        public ImageView thumbnailImage;
        public ImageView cameraIcon;

        public VideoViewHolder(View itemView) {
            super(itemView);
            durationText = (TextView) itemView.findViewById(R.id.tv_duration);
            thumbnailImage = (ImageView) itemView.findViewById(R.id.img_thumbnail);
            cameraIcon = (ImageView) itemView.findViewById(R.id.img_camera);
        }
    }
}
