/*
 * Passes each broadcast's context and intent unchanged to the tracker's dispatch method and does
 * no filtering or handling of its own.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tracker.InvalidationTrackerBase;

/**
 * A [BroadcastReceiver] that forwards every received broadcast to the given [listener].
 */
public final class ForwardingReceiver extends BroadcastReceiver {
    public final InvalidationTrackerBase listener;

    public ForwardingReceiver(InvalidationTrackerBase listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        listener.dispatch(context, intent);
    }
}
