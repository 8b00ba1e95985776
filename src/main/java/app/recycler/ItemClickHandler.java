/*
 * Abstract click hook for RecyclerView items: subclasses receive the clicked view, its position,
 * the adapter and the item. Both view lookups return null unless overridden.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;

public abstract class ItemClickHandler<Item extends AdapterItem> implements ItemViewProvider<Item> {
    public abstract void onClick(View v, int position, ItemAdapter<Item> adapter, Item item);

    @Override
    public View getItemView(RecyclerView.ViewHolder holder) {
        return null;
    }

    @Override
    public List<View> getAllItemViews(RecyclerView.ViewHolder holder) {
        return null;
    }
}
