/*
 * Base for list items that carry a numeric identifier and a selected flag, with empty or
 * fixed-result bodies for most interface methods. equals and hashCode rest only on identifier and
 * exact class. h sets identifier and returns the item for chaining, and k inflates a view from a()
 * and passes it to the subclass's createViewHolder.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.g_2;

import java.util.List;

import z8.f_2;
import z8.k_2;

public abstract class AbstractItem<Item extends k_2 & f_2, VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder> implements k_2, f_2<Item> {

    /**
     * Stays -1 until h assigns a value, so unassigned items of the same class compare equal.
     */
    public long identifier = -1;
    public boolean selected = false;

    public abstract VH createViewHolder(View v);

    @Override
    public void e(RecyclerView.ViewHolder viewHolder, List payloads) {
        // Copies the flag to the row view on every bind, so a recycled view drops the previous
        // item's selection.
        viewHolder.itemView.setSelected(selected);
    }

    @Override
    public void b(RecyclerView.ViewHolder holder) {
    }

    @Override
    public boolean c(RecyclerView.ViewHolder holder) {
        return false;
    }

    @Override
    public void g(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void l(RecyclerView.ViewHolder holder) {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low halves together; e.g. identifier 5 hashes to 5 and
        // -1 hashes to 0.
        return Long.valueOf(identifier).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means two different subclasses with the same identifier are unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AbstractItem that = (AbstractItem) o;
        return identifier == that.identifier;
    }

    @Override
    public g_2<Item> i() {
        return null;
    }

    @Override
    public g_2<Item> j() {
        return null;
    }

    @Override
    public VH k(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot false lets the parent supply layout params without adding the view, because
        // RecyclerView attaches it itself.
        View vw = inflater.inflate(a(), parent, false);

        return createViewHolder(vw);
    }

    @Override
    public Object h(long identifier) {
        this.identifier = identifier;
        return this;
    }

    @Override
    public long d() {
        return identifier;
    }
}
