/*
 * Empty generic base whose only role is to implement ItemAdapterMarker for AdapterItem types.
 */
package app.recycler;

import app.adapter.AdapterItem;

public class ItemAdapterBase<Item extends AdapterItem>  implements ItemAdapterMarker<Item> {
}
