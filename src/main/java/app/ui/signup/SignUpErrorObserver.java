/*
 * Shows field-validation events for the sign-up form on the form itself. The observed value is a
 * popup.Resource event whose data is an app Resource. Its status goes through StatusMapper.ordinal
 * and then SignUpFragment.StateIndexMap.indexMap, and only a mapped value of 3 has any effect. The
 * kind given to the constructor picks which input receives the error. A message exactly equal to
 * the network-down text becomes a short toast with the localized network_error string instead of a
 * field error.
 */
package app.ui.signup;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import binding.SignUpFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import app.network.Resource;
import app.network.StatusMapper;
import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.sign_up.SignUpFragment;

public final class SignUpErrorObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 handles the retype-password field, and any other value
     * handles the email field.
     */
    public final int kind;
    /**
     * The fragment supplies the binding, context and strings, so the observer must not outlive the
     * fragment's view.
     */
    public final SignUpFragment fragment;

    public SignUpErrorObserver(SignUpFragment signUpFragment, int i) {
        this.kind = i;
        this.fragment = signUpFragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.kind) {
            case 0: {
                // Errors for the retyped password field.
                SignUpFragment fragment = this.fragment;
                // The value must be a popup.Resource; any other type fails here with a
                // ClassCastException before anything is shown.
                popup.Resource event = (popup.Resource) p0;
                int initialState = SignUpFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Resource resource = (Resource) event.getData();
                // An event that carries no data is ignored, so neither the field nor the focus
                // changes.
                if (resource != null) {
                    int status = resource.status;
                    // Mapped values other than 3 fall into default and do nothing, so an earlier
                    // error stays on the field until something else replaces it.
                    switch (SignUpFragment.StateIndexMap.indexMap[StatusMapper.ordinal(status)]) {
                        case 3:
                            // The comparison is exact, so a network message with different wording
                            // or line breaks is shown as a field error instead.
                            if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            SignUpFragmentBinding signUpFragmentBinding = fragment.binding;
                            // The binding is read again before each use; if it is null, a Kotlin
                            // UninitializedPropertyAccessException naming mBinding is thrown and
                            // the field is left unchanged.
                            if (signUpFragmentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            signUpFragmentBinding.confirmPasswordInput.setError(resource.message);
                            SignUpFragmentBinding signUpFragmentBinding2 = fragment.binding;
                            if (signUpFragmentBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // Focus moves only after the error is set, so the focused field is the
                            // one that shows the message.
                            signUpFragmentBinding2.confirmPasswordInput.requestFocus();
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            default: {
                // Errors for the email field.
                SignUpFragment fragment = this.fragment;
                popup.Resource event = (popup.Resource) p0;
                int initialState = SignUpFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Resource resource = (Resource) event.getData();
                if (resource != null) {
                    int status = resource.status;
                    // Same status mapping and network check as the retype-password branch; only
                    // the target field, emailInput, differs.
                    switch (SignUpFragment.StateIndexMap.indexMap[StatusMapper.ordinal(status)]) {
                        case 3:
                            if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            SignUpFragmentBinding signUpFragmentBinding = fragment.binding;
                            if (signUpFragmentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            signUpFragmentBinding.emailInput.setError(resource.message);
                            SignUpFragmentBinding signUpFragmentBinding2 = fragment.binding;
                            if (signUpFragmentBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            signUpFragmentBinding2.emailInput.requestFocus();
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
    }
}
