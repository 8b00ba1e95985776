package forgotpassword;

import androidx.lifecycle.ViewModel;

/**
 * View model of the forgot-password screen; it holds no state.
 */
public final class ForgotPasswordViewModel extends ViewModel {
}
