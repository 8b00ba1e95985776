/*
 * Forwards a cache entry's value to the sink and returns true when its status is 3 or it is fresh
 * or stale; every other entry is rejected. handleError always returns false.
 */
package app.cache;

import app.store.CacheEntry;
import app.tasks.Sink;

public class CacheFilter implements DatabaseConfiguration {

    public final Sink<String> sink;

    public CacheFilter(Sink<String> sink) {this.sink = sink;}

    @Override
    public boolean accept(CacheEntry entry) {
        if (!(entry.getStatus() == 3
                || entry.isFresh() || entry.isStale())) {
            return false;
        }

        sink.put(entry.getValue());
        return true;
    }

    @Override
    public boolean handleError(Exception e) {
        return false;
    }
}
