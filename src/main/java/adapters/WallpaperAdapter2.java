/*
 * Shows wallpaper choices from a list of ImageLabel items, each row with a label, a Glide-loaded
 * image, a video marker for .mp4 URLs and a selection highlight. The highlight depends on position
 * alone: index 1 when the list has several items, index 0 when it has one. A long press hands the
 * row's position, holder, this adapter and the item to WallpaperLongClickListener2. That listener
 * reads settingOnItemClick from the adapter when the press happens, so setSettingOnItemClick may
 * be called after binding.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simiconnect.similauncher.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;
import app.model3.ImageLabel;
import listeners.MediaItemClickListener;
import listeners.ScreenSaverItemListener;

public final class WallpaperAdapter2 extends RecyclerView.Adapter<WallpaperAdapter2.WallpaperViewHolder> {

    // Class properties
    public ArrayList<ImageLabel> wallpapers;
    public ScreenSaverItemListener settingOnItemClick;
    public MediaItemClickListener onItemClick;

    public WallpaperAdapter2(ArrayList<ImageLabel> wallpapersList,
     MediaItemClickListener onItemClick) {
        wallpapers = wallpapersList;
        this.onItemClick = onItemClick;
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);

        return new WallpaperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {

        // Wrapped so the long-click listener built below shares this reference to the bound item.
        Ref.ObjectRef<ImageLabel> wallpaper = new Ref.ObjectRef<>();
        wallpaper.element = wallpapers.get(position);


        holder.title.setText(wallpaper.element.label);
        Glide.with(holder.wallpaperImage.getContext())
            .load(wallpaper.element.imgUrl)
            .placeholder(R.drawable.simi_background)
            .into(holder.wallpaperImage);

        // imgUrl must be non-null here, and the suffix check is case-sensitive, so a URL ending in
        // ".MP4" gets no video marker.
        if (wallpaper.element.imgUrl.endsWith(".mp4")) {
            holder.videoDuration.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space in the row, unlike the GONE used for the
            // selection views below.
            holder.videoDuration.setVisibility(View.INVISIBLE);
        }

        // Example: with 3 items only position 1 is highlighted; with 1 item position 0 is; an
        // empty list binds no rows.
        if ((wallpapers.size() > 1 && position == 1) || (wallpapers.size() == 1 && position == 0)) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.selectedItemView.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility because a recycled holder keeps whatever state its
            // previous row left.
            holder.selectedIcon.setVisibility(View.GONE);
            holder.selectedItemView.setVisibility(View.GONE);
        }

        // Only a long press is handled here; no short-click handler is attached in this adapter.
        holder.itemView.setOnLongClickListener(new WallpaperLongClickListener2(position, holder, this, wallpaper));
    }


    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView wallpaperImage;
        public ImageView selectedIcon;
        public View selectedItemView;
        public LinearLayout videoDuration;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.text_wallpaper);
            wallpaperImage = (ImageView) itemView.findViewById(R.id.img_wallpaper);
            selectedIcon = (ImageView) itemView.findViewById(R.id.selected);
            selectedItemView = itemView.findViewById(R.id.selected_item_view);
            videoDuration = (LinearLayout) itemView.findViewById(R.id.video_duration);
        }
    }

    public final void setSettingOnItemClick(ScreenSaverItemListener settingOnItemClick) {

        // Stored for the long-click menu, which reads it at press time rather than at bind time.
        this.settingOnItemClick = settingOnItemClick;
    }
}
