package addprofile;

import app.ui.profile.ProfileBaseFragment;

/**
 * Hilt base of the add/edit profile form: the profile screens' component context, component and
 * view-model factory. The form has no injected field, so nothing is injected.
 */
public abstract class BaseAddProfileFragment extends ProfileBaseFragment {
    @Override
    public void injectIfNeeded() {
    }
}
