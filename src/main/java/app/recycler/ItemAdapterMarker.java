/*
 * Generic interface with no members that marks adapters of AdapterItem types.
 */
package app.recycler;

import app.adapter.AdapterItem;

public interface ItemAdapterMarker<Item extends AdapterItem> {
}
