/*
 * Forwards a row tap to the onItemClickListener of one of three adapter types, passing the row
 * position fixed when the listener was made. An integer tag given at construction picks the
 * branch. StorageAdapter passes 0 and SettingsPopupAdapter passes 1. StoragePopupAdapter passes 2,
 * and the default branch takes 2 and any other value.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatchListener implements View.OnClickListener {
    /**
     * Held as Object so one listener class can serve all three adapters; the cast in onClick must
     * match type or it throws ClassCastException.
     */
    public final Object adapter;
    public final int type;
    /**
     * Fixed when the listener is built during a bind and not read again from the holder when the
     * tap happens.
     */
    public final int position;

    public ClickDispatchListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    // type selects the adapter class the click is forwarded to
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                StorageAdapter storageAdapter = (StorageAdapter) this.adapter;
                int position = this.position;
                // Throws if the adapter reference is null, before the callback is reached.
                Intrinsics.checkNotNullParameter(storageAdapter, "this$0");
                storageAdapter.onItemClickListener.onItemClick(position);
                return;
            }
            case 1: {
                SettingsPopupAdapter settingsPopupAdapter = (SettingsPopupAdapter) this.adapter;
                int position = this.position;
                Intrinsics.checkNotNullParameter(settingsPopupAdapter, "this$0");
                settingsPopupAdapter.onItemClickListener.onItemClick(position);
                return;
            }
            default: {
                StoragePopupAdapter storagePopupAdapter = (StoragePopupAdapter) this.adapter;
                int position = this.position;
                Intrinsics.checkNotNullParameter(storagePopupAdapter, "this$0");
                storagePopupAdapter.onItemClickListener.onItemClick(position);
                return;
            }
        }
    }
}
