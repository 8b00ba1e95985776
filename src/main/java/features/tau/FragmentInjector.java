package features.tau;

import com.ralvemex.app.ui.storage_selection.StorageSelectionFragment;

/**
 * Injector of StorageSelectionFragment, implemented by the fragment component.
 */
public interface FragmentInjector {
    void inject(StorageSelectionFragment storageSelectionFragment);
}
