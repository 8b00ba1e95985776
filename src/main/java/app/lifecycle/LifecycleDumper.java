package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Base for dumping the state held for a lifecycle owner.
 */
public abstract class LifecycleDumper {

    /**
     * Creates a new {@link LifecycleDumper} instance for this
     * owner and its [ViewModelStore].
     *
     * @param <T> The type of the owner, a [LifecycleOwner] and [ViewModelStoreOwner]
     * @return A new [LifecycleDumper].
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LifecycleDumper create(T viewModelStoreOwner) {
        // The store is fetched once, here, so the owner must be able to supply its ViewModelStore
        // at creation time.
        return new LifecycleDumperImpl(
                viewModelStoreOwner,
                viewModelStoreOwner.getViewModelStore()
        );
    }

    /**
     * Dumps the state to the given writer.
     * 
     * @param prefix The prefix
     * @param fd     The file descriptor
     * @param writer The writer to write the output to
     * @param args   The arguments
     */
    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
