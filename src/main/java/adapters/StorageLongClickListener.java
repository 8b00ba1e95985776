/*
 * Opens a StoragePopup anchored on a storage tile's thumbnail when the tile is long-pressed. It
 * passes the file of the item at the captured position and the adapter's screensaverOnItemClick.
 * It returns true, so the long press is consumed and no click follows. If screensaverOnItemClick
 * was never set, it throws instead.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import listeners.OnMediaClickListener;
import app.popup.StoragePopup;
import kotlin.jvm.internal.Intrinsics;

public final class StorageLongClickListener implements View.OnLongClickListener {
    public final StorageAdapter.StorageViewHolder holder;
    public final StorageAdapter adapter;
    public final int position;

    public StorageLongClickListener(StorageAdapter.StorageViewHolder storageViewHolder, StorageAdapter storageAdapter, int position) {
        this.holder = storageViewHolder;
        this.adapter = storageAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        StorageAdapter.StorageViewHolder storageViewHolder = this.holder;
        StorageAdapter storageAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(storageViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(storageAdapter, "this$0");
        StoragePopup storagePopup = new StoragePopup();
        ImageView imageView = storageViewHolder.thumbnail;
        // The item is read from the adapter's list at press time, using the position captured when
        // the row was bound.
        String file = storageAdapter.items.get(position).getFile();
        // Throws if the item has no file, before the popup is shown.
        Intrinsics.checkNotNull(file);
        OnMediaClickListener onMediaClickListener = storageAdapter.screensaverOnItemClick;
        if (onMediaClickListener != null) {
            storagePopup.show(imageView, file, onMediaClickListener, position);
            return true;
        }
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached; it only makes every path end in a return or a throw.
        Intrinsics.throwUninitializedPropertyAccessException("screensaverOnItemClick");
        throw null;
    }
}
