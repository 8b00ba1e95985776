/*
 * Lets a handler return one view, or a list of views, from a ViewHolder; every implementation
 * shown returns null for both.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AdapterItem;

public interface ItemViewProvider<Item extends AdapterItem> {
    View getItemView(RecyclerView.ViewHolder holder);

    List<? extends View> getAllItemViews(RecyclerView.ViewHolder holder);
}
