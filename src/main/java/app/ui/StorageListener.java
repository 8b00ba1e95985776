/*
 * Component contract that injects dependencies into a StorageFragment; HiltFragment.inject casts
 * its generated component to this.
 */
package app.ui;

import com.ralvemex.app.storage.StorageFragment;

public interface StorageListener {
    void inject(StorageFragment storageFragment);
}
