/*
 * Handles a long press on a wallpaper row by opening an AllowedAppsMenu anchored on the row's
 * image. Row 0 gets menu mode 0 and the background drawable's resource id as text. Any other row
 * gets mode 1 and the item's image URL. Both pass the adapter and whatever settingOnItemClick it
 * holds at that moment.
 */
package adapters;

import com.simiconnect.similauncher.R;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Ref;
import app.model3.ImageLabel;
import app.popup.AllowedAppsMenu;

public final class WallpaperLongClickListener2 implements View.OnLongClickListener {
    // Properties passed from the outer scope
    public final int position;
    public final WallpaperAdapter2.WallpaperViewHolder holder;
    public final WallpaperAdapter2 adapter;
    public final Ref.ObjectRef<ImageLabel> wallpaper;

    // Constructor
    public WallpaperLongClickListener2(int position, WallpaperAdapter2.WallpaperViewHolder holder, WallpaperAdapter2 adapter, Ref.ObjectRef<ImageLabel> wallpaper) {
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (position == 0) {
            AllowedAppsMenu allowedAppsMenu = new AllowedAppsMenu(0);
            ImageView imageView = holder.wallpaperImage;
            WallpaperAdapter2 wallpaperAdapter2 = adapter;
            // String.valueOf turns the resource id integer into its decimal text, not a path or
            // URL.
            allowedAppsMenu.show(imageView,  wallpaperAdapter2, String.valueOf(R.drawable.simi_background), wallpaperAdapter2.settingOnItemClick);
        }
        else{
            AllowedAppsMenu allowedAppsMenu = new AllowedAppsMenu(1);
            ImageView imageView2 = holder.wallpaperImage;
            // Read through the shared Ref, so this is the item that was set when the row was
            // bound.
            String value = this.wallpaper.element.imgUrl;
            WallpaperAdapter2 wallpaperAdapter22 = adapter;
            allowedAppsMenu.show(imageView2, wallpaperAdapter22, value, wallpaperAdapter22.settingOnItemClick);
        }

        // Returning true consumes the press, so Android does not also fire a normal click for it.
        return true;
    }
}
