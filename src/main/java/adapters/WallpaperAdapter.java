/*
 * Shows ImageLabel entries as screen-saver tiles from item_screen_saver: a label, an image Glide
 * loads from imgUrl, a duration strip for URLs ending in .mp4, and a selected marker. A tap goes
 * through PositionClickListener. A long press goes through WallpaperLongClickListener, which opens
 * an AllowedAppsPopup and needs settingOnItemClick set through setSettingOnItemClick first. The
 * selected marker depends on position alone: it sits on the second item when there are two or
 * more, otherwise on the only item.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simiconnect.similauncher.R;
import listeners.MediaItemClickListener;
import listeners.ScreenSaverItemListener;
import app.model3.ImageLabel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {


    public @Override
    WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View v = layoutInflater.inflate(R.layout.item_screen_saver, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new WallpaperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The bound item is put in an ObjectRef that the long-click listener also holds, so it
        // reads the same ImageLabel that was bound here.
        kotlin.jvm.internal.Ref.ObjectRef currentWallpaper = new kotlin.jvm.internal.Ref.ObjectRef();
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "wallpapersList[position]");
        currentWallpaper.element = (ImageLabel) obj;
        holder.titleText.setText(((ImageLabel) currentWallpaper.element).label);
        Glide.with(holder.wallpaperImage.getContext())
            .load(((ImageLabel) currentWallpaper.element).imgUrl)
            .placeholder(R.drawable.simi_background)
            .into(holder.wallpaperImage);
        // The check is case-sensitive (ignoreCase false), so a URL ending in .MP4 is treated as a
        // still image; INVISIBLE keeps the strip's space so the tile layout does not shift.
        if (kotlin.text.StringsKt.endsWith(((ImageLabel) currentWallpaper.element).imgUrl, ".mp4", false)) {
            holder.durationLayout.setVisibility(View.VISIBLE);
        } else {
            holder.durationLayout.setVisibility(View.INVISIBLE);
        }
        // The listener gets this adapter, the bound position and the tag 1.
        holder.itemView.setOnClickListener(new PositionClickListener(this, i, 1));
        // && binds tighter than ||, so this reads (size > 1 and i == 1) or (size == 1 and i == 0).
        // Example: with 5 items only position 1 is marked, with 1 item position 0 is, and with 0
        // items no bind happens.
        if (this.items.size() > 1 && i == 1 || this.items.size() == 1 && i == 0) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.selectedItemView.setVisibility(View.VISIBLE);
        } else {
            // The GONE branch matters because holders here are recycled; without it a reused
            // holder would keep the marker from its last position.
            holder.selectedIcon.setVisibility(View.GONE);
            holder.selectedItemView.setVisibility(View.GONE);
        }
        holder.itemView.setOnLongClickListener(new WallpaperLongClickListener(i, holder, this, currentWallpaper));
    }

    public @Override
    int getItemCount() {
        return this.items.size();
    }

    /**
     * Both arguments are null-checked; settingOnItemClick is left unset and must be supplied
     * through setSettingOnItemClick before any long press.
     */
    public WallpaperAdapter(ArrayList<ImageLabel> arrayList, MediaItemClickListener onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(arrayList, "wallpapersList");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.items = arrayList;
        this.onItemClickListener = onItemClick;
    }

    public ArrayList<ImageLabel> items;
    public MediaItemClickListener onItemClickListener;
  /**
   * Read by WallpaperLongClickListener at each long press; a null value there throws.
   */
  public ScreenSaverItemListener settingOnItemClick;


    /**
     * The listener reads the field at press time, so calling this after rows are bound still takes
     * effect, and a later call replaces the callback for every row.
     */
    public void setSettingOnItemClick(ScreenSaverItemListener settingOnItemClick) {

      this.settingOnItemClick = (ScreenSaverItemListener) settingOnItemClick;
    }

    /**
     * Non-static inner class; the five views are found once at creation and each missing ID throws
     * there, and the casts need selected to be an ImageView and video_duration a LinearLayout.
     */
    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public ImageView wallpaperImage;
        public ImageView selectedIcon;
        public View selectedItemView;
        public LinearLayout durationLayout;

        public WallpaperViewHolder(View view) {
            super(view);
            View textView = view.findViewById(R.id.text_wallpaper);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.text_wallpaper)");
            this.titleText = (TextView) textView;
            View imageView = view.findViewById(R.id.img_wallpaper);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.img_wallpaper)");
            this.wallpaperImage = (ImageView) imageView;
            View selectedView = view.findViewById(R.id.selected);
            Intrinsics.checkNotNullExpressionValue(selectedView, "itemView.findViewById(R.id.selected)");
            this.selectedIcon = (ImageView) selectedView;
            View selectedOverlay = view.findViewById(R.id.selected_item_view);
            Intrinsics.checkNotNullExpressionValue(selectedOverlay, "itemView.findViewById(R.id.selected_item_view)");
            this.selectedItemView = selectedOverlay;
            View durationView = view.findViewById(R.id.video_duration);
            Intrinsics.checkNotNullExpressionValue(durationView, "itemView.findViewById(R.id.video_duration)");
            this.durationLayout = (LinearLayout) durationView;
        }
    }



}
