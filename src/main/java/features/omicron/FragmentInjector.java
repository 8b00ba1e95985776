package features.omicron;

import com.ralvemex.app.ui.otp.OtpFragment;

/**
 * Injector of OtpFragment, implemented by the fragment component.
 */
public interface FragmentInjector {
    void inject(OtpFragment otpFragment);
}
