/*
 * Binds a RecyclerView holder with payloads. It finds the adapter stored in the item view's tag,
 * gets the item at the position, and lets the item, and the holder too if it is Bindable, bind
 * themselves; the bound item is then tagged on the view.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.simiconnect.similauncher.R;

import java.util.List;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;

public class ItemPayloadBinder implements ItemBinder {
    public ItemPayloadBinder() {
    }

    public void bindWithPayloads(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Object o = holder.itemView.getTag(R.id.fastadapter_item_adapter);
        // Without an ItemAdapter tag on the view, nothing is bound.
        if (o instanceof ItemAdapter) {
            AdapterItem item = ((ItemAdapter) o).getItem(position);
            if (item == null) {
                return;
            }

            item.bindView(holder, payloads);
            if (holder instanceof ItemAdapter.Bindable) {
                ((ItemAdapter.Bindable) holder).bind(item, payloads);
            }

            // This tag is set last, so the view only ever records an item that has finished
            // binding.
            holder.itemView.setTag(R.id.fastadapter_item, item);
        }
    }
}
