package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of the change-password screen; it holds no state.
 */
public final class ChangePasswordViewModel extends ViewModel {
}
