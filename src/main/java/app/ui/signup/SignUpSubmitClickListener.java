/*
 * Handles the two sign-up buttons, and the kind given to the constructor picks the action. Kind 0
 * goes back one step in navigation. Any other kind reads the four inputs, checks connectivity and
 * then validates the fields in a fixed order. The first failure is posted as a status-2 Resource
 * inside a popup.Resource event to one of four view-model live data, and the click ends there.
 * When every check passes, status 3 is posted to mutableErrorState and CreateAccountAction is
 * launched in the view model's scope.
 */
package app.ui.signup;

import android.app.Activity;
import android.util.Patterns;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import binding.SignUpFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.network.Resource;
import app.popup.AppUtils;
import com.ralvemex.app.ui.sign_up.SignUpFragment;
import com.ralvemex.app.ui.sign_up.SignUpViewModel;

import java.util.Objects;

public final class SignUpSubmitClickListener implements View.OnClickListener {
    /**
     * 0 navigates up; any other value validates the form and creates the account.
     */
    public final int kind;
    public final SignUpFragment fragment;

    public SignUpSubmitClickListener(SignUpFragment signUpFragment, int i) {
        this.kind = i;
        this.fragment = signUpFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SignUpFragment signUpFragment = this.fragment;
                int initialState = SignUpFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                // navigateUp pops the current destination, returning to whatever screen opened
                // sign-up.
                NavHostFragment.findNavController(signUpFragment).navigateUp();
                return;
            }
            default: {
                SignUpFragment fragment = this.fragment;
                int initialState = SignUpFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SignUpViewModel viewModel = fragment.getViewModel();
                SignUpFragmentBinding signUpFragmentBinding = fragment.binding;
                if (signUpFragmentBinding != null) {
                    // All four inputs are read before any check runs, and a null binding at any
                    // read throws UninitializedPropertyAccessException naming mBinding.
                    String name = String.valueOf(signUpFragmentBinding.nameInput.getText());
                    SignUpFragmentBinding signUpFragmentBinding2 = fragment.binding;
                    if (signUpFragmentBinding2 != null) {
                        String email = String.valueOf(signUpFragmentBinding2.emailInput.getText());
                        SignUpFragmentBinding signUpFragmentBinding3 = fragment.binding;
                        if (signUpFragmentBinding3 != null) {
                            String password = String.valueOf(signUpFragmentBinding3.passwordInput.getText());
                            SignUpFragmentBinding signUpFragmentBinding4 = fragment.binding;
                            if (signUpFragmentBinding4 != null) {
                                String conPwd = String.valueOf(signUpFragmentBinding4.confirmPasswordInput.getText());
                                // Throws a NullPointerException if the view model is null, before
                                // anything is posted.
                                Objects.requireNonNull(viewModel);
                                // Validation errors go to the live data of the field they belong to.
                                if (!viewModel.networkHelper.isConnected()) {
                                    viewModel.mutableErrorState.setValue(new popup.Resource<>(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!")));
                                    return;
                                }
                                // Each check returns after posting, so one click reports only the
                                // first failure. For example, an empty name together with a bad
                                // email reports only "Name field is required.".
                                if (name.length() == 0) {
                                    viewModel.mutableErrorState.setValue(new popup.Resource<>(new Resource<>(2, null, "Name field is required.")));
                                    return;
                                }
                                if (email.length() == 0) {
                                    viewModel.mutableSignUpResult.setValue(new popup.Resource<>(new Resource<>(2, null, "Email field is required.")));
                                    return;
                                }
                                AppUtils appUtils = AppUtils.INSTANCE;
                                // The whole email must match Patterns.EMAIL_ADDRESS; an empty
                                // value was already caught by the check above.
                                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                    viewModel.mutableSignUpResult.setValue(new popup.Resource<>(new Resource<>(2, null, "Invalid Email Address.")));
                                    return;
                                }
                                if (password.length() == 0) {
                                    viewModel.mutableSignInResult.setValue(new popup.Resource<>(new Resource<>(2, null, "Password is required.")));
                                    return;
                                }
                                // Length counts characters of any kind: a 5-character password is
                                // rejected and a 6-character one passes.
                                if (password.length() < 6) {
                                    viewModel.mutableSignInResult.setValue(new popup.Resource<>(new Resource<>(2, null, "Password must contains 6 letters.")));
                                    return;
                                }
                                if (conPwd.length() == 0) {
                                    viewModel.mutableSocialResult.setValue(new popup.Resource<>(new Resource<>(2, null, "Retype-Password is required.")));
                                    return;
                                }
                                // contentEquals compares character by character and is
                                // case-sensitive, so "abc123" and "ABC123" count as a mismatch.
                                if (!password.contentEquals(conPwd)) {
                                    viewModel.mutableSocialResult.setValue(new popup.Resource<>(new Resource<>(2, null, "Password mismatch.")));
                                    return;
                                }
                                // Posted only after every check passes, and before the coroutine
                                // starts.
                                viewModel.mutableErrorState.setValue(new popup.Resource<>(new Resource<>(3, null, null)));
                                // requireActivity throws IllegalStateException if the fragment is
                                // no longer attached. The name is not passed to
                                // CreateAccountAction; only the activity, email and password are.
                                Activity activity = fragment.requireActivity();
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateAccountAction(viewModel, activity, email, password, null));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Reached when the binding is null at the first read, before any input is taken.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }
}
