package drawer;

import com.ralvemex.app.ui.drawer.DrawerFragment;

/**
 * The object from generatedComponent() must implement this, or injectIfNeeded throws.
 */
public interface FragmentInjector {

    /**
     * Injects the dependencies into {@code drawerFragment}.
     */
    void inject(DrawerFragment drawerFragment);
}
