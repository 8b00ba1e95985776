package app.ui.profile;

import com.ralvemex.app.ui.profile.ProfileFragment;

/**
 * Interface to be implemented by a component that has all the information required for injecting
 * this fragment.
 */
public interface ProfileFragmentInjector {

    void injectProfileFragment(ProfileFragment profileFragment);

}
