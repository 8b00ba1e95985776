/*
 * Abstract long-click hook for RecyclerView items: subclasses receive the view, position, adapter
 * and item and return a boolean result. Both view lookups return null unless overridden.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;

public abstract class ItemLongClickHandler<Item extends AdapterItem> implements ItemViewProvider<Item> {
    public abstract boolean onLongClick(View v, int position, ItemAdapter<Item> adapter, Item item);

    @Override
    public View getItemView(RecyclerView.ViewHolder holder) {
        return null;
    }

    @Override
    public List<View> getAllItemViews(RecyclerView.ViewHolder holder) {
        return null;
    }
}
