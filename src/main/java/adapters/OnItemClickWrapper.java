/*
 * Forwards a row tap to a MediaItemClickListener with the position captured when the wrapper was
 * built. ProfileListAdapter uses it with kind 0. Both switch branches call onItemClick with the
 * stored position in the same way, so kind does not change the outcome.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import listeners.MediaItemClickListener;

public final class OnItemClickWrapper implements View.OnClickListener {
    public final int kind;
    public final MediaItemClickListener listener;
    public final int position;


    /**
     * kind comes last in the argument list. The listener must be non-null, or the click throws
     * before forwarding.
     */
    public OnItemClickWrapper(MediaItemClickListener listener, int position, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.position = position;
    }


    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
            MediaItemClickListener listener = this.listener;
            int position = this.position;
            Intrinsics.checkNotNullParameter(listener, "$onItemClickListener");
            listener.onItemClick(position);
            break;

            default:
                MediaItemClickListener onItemClickListener = this.listener;
                int position2 = this.position;
                Intrinsics.checkNotNullParameter(onItemClickListener, "$onItemClickListener");
                onItemClickListener.onItemClick(position2);
                break;
        }
    }
}
