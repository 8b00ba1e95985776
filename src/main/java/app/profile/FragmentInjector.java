/*
 * Contract the generated component meets so HiltFragmentBase can inject CompleteProfileFragment.
 */
package app.profile;

import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;

public interface FragmentInjector {
    void injectFragment(CompleteProfileFragment fragment);
}
