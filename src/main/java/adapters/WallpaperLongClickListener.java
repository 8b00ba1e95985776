/*
 * Opens an AllowedAppsPopup over a wallpaper tile's image when the tile is long-pressed, passing
 * the adapter, the bound item's imgUrl and the adapter's settingOnItemClick. Position 0 builds the
 * popup with argument 0 and every other position with 1; apart from that the two branches match.
 * The bound item comes through an ObjectRef shared with onBindViewHolder. The method returns true
 * to consume the press and throws if settingOnItemClick was never set.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import listeners.ScreenSaverItemListener;
import app.model3.ImageLabel;
import app.popup.AllowedAppsPopup;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final WallpaperAdapter.WallpaperViewHolder holder;
    public final WallpaperAdapter adapter;
    /**
     * Shared with the bind that created this listener; element holds the ImageLabel bound at that
     * time.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef currentWallpaper;

    public WallpaperLongClickListener(int position, WallpaperAdapter.WallpaperViewHolder wallpaperViewHolder, WallpaperAdapter wallpaperAdapter, kotlin.jvm.internal.Ref.ObjectRef currentWallpaper) {
        this.position = position;
        this.holder = wallpaperViewHolder;
        this.adapter = wallpaperAdapter;
        this.currentWallpaper = currentWallpaper;
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = this.position;
        WallpaperAdapter.WallpaperViewHolder wallpaperViewHolder = this.holder;
        WallpaperAdapter wallpaperAdapter = this.adapter;
        kotlin.jvm.internal.Ref.ObjectRef currentWallpaper = this.currentWallpaper;
        Intrinsics.checkNotNullParameter(wallpaperViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(wallpaperAdapter, "this$0");
        Intrinsics.checkNotNullParameter(currentWallpaper, "$currentWallpaper");
        // Only the first row takes this branch. Example: a long press on position 3 builds
        // AllowedAppsPopup(1).
        if (position == 0) {
            AllowedAppsPopup allowedAppsPopup = new AllowedAppsPopup(0);
            ImageView imageView = wallpaperViewHolder.wallpaperImage;
            String imageUrl = ((ImageLabel) currentWallpaper.element).imgUrl;
            ScreenSaverItemListener screenSaverItemListener = wallpaperAdapter.settingOnItemClick;
            // Read at press time, so setSettingOnItemClick can be called after binding as long as
            // it comes before the first long press.
            if (screenSaverItemListener != null) {
                allowedAppsPopup.show(imageView, wallpaperAdapter, imageUrl, screenSaverItemListener);
                return true;
            }
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached; it only makes every path end in a return or a throw.
            Intrinsics.throwUninitializedPropertyAccessException("settingOnItemClick");
            throw null;
        }
        AllowedAppsPopup allowedAppsPopup = new AllowedAppsPopup(1);
        ImageView imageView = wallpaperViewHolder.wallpaperImage;
        String imageUrl = ((ImageLabel) currentWallpaper.element).imgUrl;
        ScreenSaverItemListener screenSaverItemListener = wallpaperAdapter.settingOnItemClick;
        if (screenSaverItemListener != null) {
            allowedAppsPopup.show(imageView, wallpaperAdapter, imageUrl, screenSaverItemListener);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingOnItemClick");
        throw null;
    }
}
