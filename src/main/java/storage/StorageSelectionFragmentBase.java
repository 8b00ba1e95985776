package storage;

import app.verifyphone.BaseFragment;

/**
 * Hilt fragment base of the storage selection screen; it has nothing to inject.
 */
public abstract class StorageSelectionFragmentBase extends BaseFragment {
}
