package features.upsilon;

import com.ralvemex.app.ui.verify_phone.VerifyPhoneFragment;

/**
 * Injector of VerifyPhoneFragment, implemented by the fragment component.
 */
public interface FragmentInjector {
    void inject(VerifyPhoneFragment verifyPhoneFragment);
}
