/*
 * Generic interface over AdapterItem types that declares no members.
 */
package app.recycler;

import app.adapter.AdapterItem;

public interface ItemAdapterHook<Item extends AdapterItem> {
}
