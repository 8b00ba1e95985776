/*
 * Abstract hook for binding code on a RecyclerView item: subclasses implement onBind, and both
 * view lookups return null unless a subclass overrides them.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AdapterItem;

public abstract class BindableHandler<Item extends AdapterItem> implements ItemViewProvider<Item> {
    public abstract void onBind(View v, RecyclerView.ViewHolder viewHolder);

    @Override
    public View getItemView(RecyclerView.ViewHolder holder) {
        return null;
    }

    @Override
    public List<View> getAllItemViews(RecyclerView.ViewHolder holder) {
        return null;
    }
}
