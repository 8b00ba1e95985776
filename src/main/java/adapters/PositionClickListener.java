/*
 * Sends a row tap to the click handler of the adapter that created this listener, passing the
 * position captured at bind time. kind picks the adapter type: 0 for MediaListAdapter, 1 for
 * WallpaperAdapter, 2 for SettingsAdapter, and any other value for VideoStorageAdapter. owner is
 * cast to that type on each click, so a mismatched kind and owner fails with a ClassCastException.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;


    public PositionClickListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }


    @Override
    public final void onClick(View it) {

        switch (kind) {
            case 0:
                MediaListAdapter owner = (MediaListAdapter) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The adapter's listener field is read at click time, so a listener replaced after
                // binding still receives the tap.
                owner.clickListener.onItemClick(position);
                break;
            case 1:
                WallpaperAdapter owner1 = (WallpaperAdapter) this.owner;
                int position1 = this.position;
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                owner1.onItemClickListener.onItemClick(position1);
                break;
            case 2:
                SettingsAdapter owner2 = (SettingsAdapter) this.owner;
                int position2 = this.position;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                owner2.getListener().onItemClick(position2);
                break;
            default:
                VideoStorageAdapter owner3 = (VideoStorageAdapter) this.owner;
                int position3 = this.position;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                owner3.onItemClick.onItemClick(position3);
        }
    }
}
