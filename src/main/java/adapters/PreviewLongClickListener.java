/*
 * Opens a StoragePopup anchored on a media row's thumbnail when the row is long-pressed. It passes
 * the entry's file, the owning adapter's OnMediaClickListener and the position. Kind 0 handles
 * MediaListAdapter rows and any other kind handles VideoStorageAdapter rows, with holder and owner
 * cast to the matching types on each press. Returning true consumes the long press, so the row's
 * ordinary click does not also fire.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.StoragePopup;
import kotlin.jvm.internal.Intrinsics;
import listeners.OnMediaClickListener;

public final class PreviewLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object holder;
    public final Object owner;
    public final int position;


    public PreviewLongClickListener(RecyclerView.ViewHolder holder, RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.position = position;
    }


    @Override
    public final boolean onLongClick(View it) {

        switch (kind) {
            case 0:
                MediaListAdapter.MediaViewHolder holder = (MediaListAdapter.MediaViewHolder) this.holder;
                MediaListAdapter owner = (MediaListAdapter) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                StoragePopup popup = new StoragePopup();
                ImageView imageView = holder.thumbnail;

                // The entry is looked up in the adapter's current list by the position captured at
                // bind. A null file throws before the popup opens.
                String file = owner.items.get(position).getFile();
                Intrinsics.checkNotNull(file);
                OnMediaClickListener onMediaClickListener = owner.screensaverListener;
                // The adapter's screensaverListener must already be assigned; otherwise the press
                // throws instead of showing the popup.
                if (onMediaClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screensaverOnItemClick");
                    throw null;
                }
                popup.show(imageView, file, onMediaClickListener, position);
                return true;

            default:

                // Same steps for VideoStorageAdapter rows, reading its videos list, its
                // thumbnailImage view and its settingOnItemClick listener.
                VideoStorageAdapter.VideoViewHolder holder1 = (VideoStorageAdapter.VideoViewHolder) this.holder;
                VideoStorageAdapter owner1 = (VideoStorageAdapter) this.owner;
                int position2 = this.position;
                Intrinsics.checkNotNullParameter(holder1, "$holder");
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                StoragePopup popup2 = new StoragePopup();
                ImageView imageView2 = holder1.thumbnailImage;

                String file2 = owner1.videos.get(position2).getFile();
                Intrinsics.checkNotNull(file2);
                OnMediaClickListener onMediaClickListener2 = owner1.settingOnItemClick;
                if (onMediaClickListener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screensaverOnItemClick");
                    throw null;
                }
                popup2.show(imageView2, file2, onMediaClickListener2, position2);
                return true;

        }
    }
}
