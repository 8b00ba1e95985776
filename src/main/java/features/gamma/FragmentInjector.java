package features.gamma;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

/**
 * Injector of AddProfileFragment, implemented by the fragment component.
 */
public interface FragmentInjector {
    void inject(AddProfileFragment addProfileFragment);
}
