/*
 * Observes sign-up live data and drives the form and the navigation that follows. The kind given
 * to the constructor picks the stream. Kind 0 handles the account-creation result: it hides the
 * progress bar and routes by the returned user flags to phone verification, profile completion, or
 * the device screen. Kind 1 shows password errors in the same way as the field observers. Any
 * other kind handles the name stream: it shows progress, shows name errors, or posts to the view
 * model's navigation live data and starts the register coroutine with the entered name and email.
 * Each branch reads the fragment's binding and throws if it is unset.
 */
package app.ui.signup;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.model.user.CreateNewUserResponse;
import app.model.user.UserData;
import binding.SignUpFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.network.Resource;
import app.popup.AppUtils;
import app.network.StatusMapper;
import com.simiconnect.similauncher.R;
import com.ralvemex.app.AddDeviceActivity;
import com.ralvemex.app.ui.sign_up.SignUpFragment;
import com.ralvemex.app.ui.sign_up.SignUpViewModel;

import java.util.HashMap;
import java.util.Objects;

public final class SignUpStateObserver implements Observer {
    /**
     * 0 handles the account result, 1 handles password-field errors, and any other value handles
     * the name stream and registration.
     */
    public final int kind;
    public final SignUpFragment fragment;

    public SignUpStateObserver(SignUpFragment signUpFragment, int i) {
        this.kind = i;
        this.fragment = signUpFragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.kind) {
            case 0: {
                // Result of creating the account.
                SignUpFragment fragment = this.fragment;
                // Unlike the other branches, this value is an app Resource directly and is not
                // wrapped in a popup.Resource event.
                Resource resource = (Resource) p0;
                int initialState = SignUpFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Ordinal 0 hides progress and routes, and ordinal 1 hides progress and reports
                // the message. Any other ordinal returns at once and leaves the progress bar as it
                // is.
                int indexOf = StatusMapper.ordinal(resource.status);
                if (indexOf == 0) {
                    SignUpFragmentBinding signUpFragmentBinding = fragment.binding;
                    if (signUpFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    signUpFragmentBinding.progress.setVisibility(View.GONE);
                    boolean phoneVerified = false;
                    Context context = fragment.requireContext();
                    CreateNewUserResponse createNewUserResponse = (CreateNewUserResponse) resource.data;
                    // String concatenation turns a missing response or a null message into the
                    // text "null" in the toast.
                    Toast.makeText(context, "" + (createNewUserResponse == null ? null : createNewUserResponse.getMessage()), Toast.LENGTH_SHORT).show();
                    CreateNewUserResponse createNewUserResponse2 = (CreateNewUserResponse) resource.data;
                    UserData data;
                    // phoneVerified becomes true only when the response and its data exist and the
                    // flag equals Boolean.TRUE; a null flag counts as false.
                    if (createNewUserResponse2 != null && (data = createNewUserResponse2.getData()) != null) {
                        phoneVerified = Intrinsics.areEqual(data.getIsPhoneNumberVerified(), Boolean.TRUE);
                    }
                    if (phoneVerified) {
                        CreateNewUserResponse createNewUserResponse3 = (CreateNewUserResponse) resource.data;
                        UserData data2;
                        // For example, with isPhoneNumberVerified TRUE and isProfileCompleted
                        // null, the comparison below is false and the flow goes to
                        // completeProfileFragment.
                        Boolean isProfileCompleted = (createNewUserResponse3 == null || (data2 = createNewUserResponse3.getData()) == null) ? null : data2.getIsProfileCompleted();
                        Boolean bool = Boolean.TRUE;
                        if (Intrinsics.areEqual(isProfileCompleted, bool)) {
                            // With a verified phone and a completed profile, AddDeviceActivity is
                            // started and the host activity is finished, which removes it from the
                            // back stack. The finish is skipped if the fragment has already lost
                            // its activity.
                            Intent intent = new Intent(fragment.requireActivity(), AddDeviceActivity.class);
                            fragment.startActivity(intent);
                            Activity activity = fragment.getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.finish();
                            return;
                        }
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_signUpFragment_to_completeProfileFragment, new Bundle());
                        return;
                    }
                    // Reached when the phone is not verified, or when the response or its data is
                    // missing.
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_signUpFragment_to_verifyPhoneFragment, new Bundle());
                    return;
                } else if (indexOf != 1) {
                    return;
                } else {
                    // Ordinal 1: the progress bar is hidden before the message is shown.
                    SignUpFragmentBinding signUpFragmentBinding2 = fragment.binding;
                    if (signUpFragmentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    signUpFragmentBinding2.progress.setVisibility(View.GONE);
                    // The exact network-down text is replaced by the localized network_error
                    // string; any other message is shown as it arrived.
                    if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Toast.makeText(fragment.requireContext(), "" + resource.message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            case 1: {
                // Errors for the password field.
                SignUpFragment fragment = this.fragment;
                popup.Resource event = (popup.Resource) p0;
                int initialState = SignUpFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Resource resource1 = (Resource) event.getData();
                if (resource1 != null) {
                    int status = resource1.status;
                    // Same mapping as the field-error observers: only an indexMap value of 3 marks
                    // passwordInput, and every other value is ignored.
                    switch (SignUpFragment.StateIndexMap.indexMap[StatusMapper.ordinal(status)]) {
                        case 3:
                            if (Intrinsics.areEqual(resource1.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                                break;
                            }
                            SignUpFragmentBinding signUpFragmentBinding = fragment.binding;
                            if (signUpFragmentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            signUpFragmentBinding.passwordInput.setError(resource1.message);
                            SignUpFragmentBinding signUpFragmentBinding2 = fragment.binding;
                            if (signUpFragmentBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            signUpFragmentBinding2.passwordInput.requestFocus();
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            default: {
                // Name field state; on success the profile is registered with the entered name and email.
                SignUpFragment fragment = this.fragment;
                popup.Resource resource2 = (popup.Resource) p0;
                int initialState = SignUpFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Resource resource3 = (Resource) resource2.getData();
                // An event without data stops here before any binding is read.
                if (resource3 == null) {
                    return;
                }
                // Ordinal 0 registers, 1 shows a name error, and 2 shows progress; any other
                // ordinal does nothing.
                int indexOf2 = StatusMapper.ordinal(resource3.status);
                if (indexOf2 == 0) {
                    SignUpViewModel viewModel = fragment.getViewModel();
                    SignUpFragmentBinding signUpFragmentBinding3 = fragment.binding;
                    if (signUpFragmentBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Name and email come from the input fields at the moment the event arrives,
                    // not from the resource.
                    String name = String.valueOf(signUpFragmentBinding3.nameInput.getText());
                    SignUpFragmentBinding signUpFragmentBinding4 = fragment.binding;
                    if (signUpFragmentBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    String email = String.valueOf(signUpFragmentBinding4.emailInput.getText());
                    // Throws a NullPointerException if the fragment has no view model, before any
                    // connectivity check is made.
                    Objects.requireNonNull(viewModel);
                    // Without a connection, a status-2 Resource carrying the network-down text is
                    // posted to mutableNavigation and no request is started.
                    if (!viewModel.networkHelper.isConnected()) {
                        viewModel.mutableNavigation.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
                        return;
                    }
                    // setValue delivers to active observers synchronously, so they receive this
                    // status-3 value before the coroutine below is launched.
                    viewModel.mutableNavigation.setValue(new Resource<>(3, null, null));
                    // The request body has exactly two keys, name and email; the password is not
                    // part of this call.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("name", name);
                    hashMap.put("email", email);
                    HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared; EmptyCoroutineContext adds nothing to the scope's own context.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterAction(viewModel, headers, hashMap, null));
                    return;
                } else if (indexOf2 != 1) {
                    if (indexOf2 == 2) {
                        SignUpFragmentBinding signUpFragmentBinding8 = fragment.binding;
                        if (signUpFragmentBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The progress bar shown here is hidden again by the ordinal 1 branch here
                        // and by the account-result branch of kind 0.
                        signUpFragmentBinding8.progress.setVisibility(View.VISIBLE);
                    }
                    return;
                } else {
                    SignUpFragmentBinding signUpFragmentBinding5 = fragment.binding;
                    if (signUpFragmentBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Progress is hidden first, so a network or name error never leaves the
                    // spinner running.
                    signUpFragmentBinding5.progress.setVisibility(View.GONE);
                    if (Intrinsics.areEqual(resource3.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SignUpFragmentBinding signUpFragmentBinding6 = fragment.binding;
                    if (signUpFragmentBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The message is shown on nameInput and focus moves there, matching how the
                    // other fields report their errors.
                    signUpFragmentBinding6.nameInput.setError(resource3.message);
                    SignUpFragmentBinding signUpFragmentBinding7 = fragment.binding;
                    if (signUpFragmentBinding7 != null) {
                        signUpFragmentBinding7.nameInput.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            }
        }
    }
}
