/*
 * Routes asynchronous results back into one screen or task, chosen by the integer kind given at
 * construction together with the object it acts on. As a LiveData observer, onChanged switches on
 * kind, casts target to one specific fragment or activity and casts the emitted value to what that
 * screen expects, mostly a Resource whose status ordinal picks between a progress-shown state, a
 * completed state and a failed state. As a tab strategy it reads tab titles from a String array
 * held in target, and as a Play services Continuation it counts down a CountDownLatch held in
 * target. The object is immutable, so one instance always drives the same callback.
 */
package app.database;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.MainActivity;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.models.get_media.Data;
import com.ralvemex.app.models.get_media.GetPaginatedMedia;
import com.ralvemex.app.models.get_media.Results;
import com.ralvemex.app.ui.add_profile.AddProfileFragment;
import com.ralvemex.app.ui.allowed_apps.AllowedAppsFragment;
import com.ralvemex.app.ui.apps.AppsViewModel;
import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;
import com.ralvemex.app.ui.covid_view.CovidDetailsFragment;
import com.ralvemex.app.ui.drawer.DrawerFragment;
import com.ralvemex.app.ui.images.ImagesViewModel;
import com.ralvemex.app.ui.otp.OtpFragment;
import com.ralvemex.app.ui.screen_saver.ScreenSaverActivity;
import com.ralvemex.app.ui.target_ads.GalleRixActivity;
import com.ralvemex.app.ui.verify_phone.VerifyPhoneFragment;

import app.core.Logger;
import app.core.ResourceStrings;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import covid.CovidCountry;
import model.CovidResponse;
import app.binding.ChangePasswordBinding;
import profilebinding.CompleteProfileBinding;
import databinding.FragmentAddProfileBinding;
import databinding.CovidDetailsBinding;
import com.ralvemex.app.databinding.GroupSelectionBinding;
import databinding.ActivityTargetAdBinding;
import app.model3.AppInfo;
import app.allmedia.AllMediaFragment;
import app.apps.jobs.AddAppToAllowedCoroutine;
import kotlin.jvm.internal.Intrinsics;
import app.network.Resource;
import app.popup.AppUtils;
import app.popup.PreferenceStore;
import addprofile.CreateProfileCoroutine;
import addprofile.CreateProfileWithImageCoroutine;
import addprofile.UpdateProfileNameCoroutine;
import addprofile.UpdateProfileWithImageCoroutine;
import app.network.StatusMapper;
import androidx.lifecycle.ViewModelKt;
import app.videos.VideosFragment;
import app.wallpaper.ImagesFragment;
import checkdevice.CheckDevice;
import checkdevice.GroupData;
import adapters.CovidAdapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback implementation; {@code kind} selects which component's callback runs
 * and what {@code target} holds.
 */
public final class ResultDispatcher implements
        Continuation,
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
        androidx.lifecycle.Observer {

    /**
     * The object the callback acts on; its runtime type must match what the chosen branch casts it
     * to (a fragment or activity in onChanged, a String array for tab titles, a CountDownLatch for
     * then), otherwise a ClassCastException is thrown when the callback fires.
     */
    public final Object target;

    /**
     * Selector read only by onChanged: values 10 to 20 each pick a dedicated branch, and any other
     * value falls to the default branch that stores a background string for VideosFragment.
     */
    public final int kind;

    /**
     * Both fields are final, so the pairing of target and kind is fixed for the life of the
     * instance and must be chosen consistently by the caller.
     */
    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind and treats target as the title array, so this instance must have been built
     * with a String[] whose length covers every tab position.
     */
    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        // Position indexes the array directly; for a three-title array, position 2 gives the last
        // title and position 3 would throw ArrayIndexOutOfBoundsException.
        tab.setText(((String[]) target)[position]);
    }

    /**
     * Each branch casts target and ref without checking kind against them, so a mismatched pair
     * fails with a ClassCastException on the first emission rather than at construction.
     */
    @Override
    public void onChanged(Object ref) {

        // Status ordinals are read through StatusMapper; across branches 0 hides progress and
        // continues the flow, 1 hides progress and reports an error, 2 shows progress, and any
        // other value does nothing.
        switch (kind) {
            // Phone verification: on completion it moves to the OTP screen carrying the typed
            // number, on failure it shows a toast, while pending it shows the progress bar.
            case 20: {
                VerifyPhoneFragment verifyPhoneFragment = (VerifyPhoneFragment) this.target;
                Resource resource = (Resource) ref;
                int initialState = VerifyPhoneFragment.INITIAL_STATE;
                // Throws immediately if target is null, before any binding is touched.
                Intrinsics.checkNotNullParameter(verifyPhoneFragment, "this$0");
                // The ordinal is taken from the Resource status, so a null status would fail
                // inside StatusMapper rather than fall through to the empty return.
                int status = StatusMapper.ordinal(resource.status);
                if (status == 0) {
                    // The binding is re-read and null-checked in every branch; a null binding
                    // means the view is not created or already destroyed, and the branch throws
                    // instead of updating the UI.
                    ChangePasswordBinding binding = verifyPhoneFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                    NavController navController = NavHostFragment.findNavController(verifyPhoneFragment);
                    ChangePasswordBinding phoneBinding = verifyPhoneFragment.binding;
                    if (phoneBinding != null) {
                        // The text is read through String.valueOf, so an empty or null editable
                        // becomes an empty string or the text null rather than throwing.
                        String phoneNumber = String.valueOf(((AppCompatEditText) phoneBinding.phoneInput).getText());
                        HashMap<String, String> arguments = new HashMap<>();
                        arguments.put("phone_number", phoneNumber);
                        Bundle bundle = new Bundle();
                        // The key was put just above, so the bundle always receives the phone
                        // number argument for the OTP destination.
                        if (arguments.containsKey("phone_number")) {
                            bundle.putString("phone_number", arguments.get("phone_number"));
                        }
                        // Navigation runs after the progress bar is hidden so the screen does not
                        // keep a spinner if the user returns to it.
                        navController.navigate(R.id.action_verifyPhoneFragment_to_otpFragment, bundle);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else if (status == 1) {
                    ChangePasswordBinding binding = verifyPhoneFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                    Toast toast;
                    // Only an exact match of the network-down text swaps in the localized
                    // network_error string; any other message, including null, is logged and
                    // passed to ResourceStrings.makeToast.
                    if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        toast = Toast.makeText(verifyPhoneFragment.requireContext(), verifyPhoneFragment.getString(R.string.network_error), Toast.LENGTH_SHORT);
                    } else {
                        Log.d("**********", "message: " + resource.message);
                        Context context = verifyPhoneFragment.requireContext();
                        toast = ResourceStrings.makeToast(resource.message, context, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                } else if (status == 2) {
                    ChangePasswordBinding binding = verifyPhoneFragment.binding;
                    if (binding != null) {
                        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return;
            }
            // Targeted-ad screen: both the completed and the failed status hide the progress bar
            // and finish the activity, so the outcome does not change what the user sees, while
            // status 2 shows the progress bar.
            case 19: {
                GalleRixActivity galleRixActivity = (GalleRixActivity) this.target;
                Resource resource = (Resource) ref;
                boolean isForeground = GalleRixActivity.isForeground;
                Intrinsics.checkNotNullParameter(galleRixActivity, "this$0");
                int status = StatusMapper.ordinal(resource.status);
                if (status == 0) {
                    ActivityTargetAdBinding galleRixBinding = galleRixActivity.mBinding;
                    if (galleRixBinding != null) {
                        galleRixBinding.progressBar.setVisibility(View.GONE);
                        galleRixActivity.finish();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else if (status == 1) {
                    ActivityTargetAdBinding galleRixBinding = galleRixActivity.mBinding;
                    if (galleRixBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    galleRixBinding.progressBar.setVisibility(View.GONE);
                    galleRixActivity.finish();
                    return;
                } else if (status != 2) {
                    return;
                } else {
                    ActivityTargetAdBinding galleRixBinding = galleRixActivity.mBinding;
                    if (galleRixBinding != null) {
                        galleRixBinding.progressBar.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            }
            // Screen saver close signal: only a value equal to Boolean.TRUE acts, so FALSE and
            // null emissions are ignored.
            case 18: {
                ScreenSaverActivity screenSaverActivity = (ScreenSaverActivity) this.target;
                Boolean finishRequested = (Boolean) ref;
                boolean isVisible = ScreenSaverActivity.isVisible;
                Intrinsics.checkNotNullParameter(screenSaverActivity, "this$0");
                // areEqual compares with equals and tolerates a null ref, returning false instead
                // of throwing.
                if (Intrinsics.areEqual(finishRequested, Boolean.TRUE)) {
                    androidx.lifecycle.MutableLiveData<Boolean> installStarted = null;
                    // The application instance and its installStarted LiveData may both be absent;
                    // each step is null-checked so the activity still finishes in that case.
                    SimiApp app = SimiApp.Companion.getInstance();
                    if (app != null) {
                        installStarted = app.installStarted;
                    }
                    if (installStarted != null) {
                        // installStarted is reset to FALSE before finishing; setValue must run on
                        // the main thread, which holds here because LiveData observers are called
                        // there.
                        installStarted.setValue(Boolean.FALSE);
                    }
                    screenSaverActivity.finish();
                    return;
                }
                return;
            }
            // OTP verification: the nested checks handle pending first, then failure, and let
            // status 0 reach the code at the bottom that moves to profile completion.
            case 17: {
                OtpFragment otpFragment = (OtpFragment) this.target;
                Resource resource = (Resource) ref;
                int unsetState = OtpFragment.UNSET_STATE;
                Intrinsics.checkNotNullParameter(otpFragment, "this$0");
                int status = StatusMapper.ordinal(resource.status);
                // Failure path: falls into the block below only when status is exactly 1, after
                // the status 2 case has already returned.
                if (status != 0) {
                    if (status != 1) {
                        if (status != 2) {
                            return;
                        }
                        GroupSelectionBinding binding = otpFragment.binding;
                        if (binding != null) {
                            ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    GroupSelectionBinding binding = otpFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                    Toast toast;
                    if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        toast = Toast.makeText(otpFragment.requireContext(), otpFragment.getString(R.string.network_error), Toast.LENGTH_SHORT);
                    } else {
                        Log.d("**********", "message: " + resource.message);
                        Context context = otpFragment.requireContext();
                        toast = ResourceStrings.makeToast(resource.message, context, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                    return;
                }
                // Reached only for status 0, because every other status returns inside the nested
                // block above.
                GroupSelectionBinding binding = otpFragment.binding;
                if (binding != null) {
                    ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                    // Goes through NavigationHelper rather than calling navigate directly on the
                    // controller, unlike the phone verification branch.
                    NavigationHelper.navigate(NavHostFragment.findNavController(otpFragment), R.id.action_otpFragment_to_completeProfileFragment);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            // Image list refresh: on completion it replaces the fragment's list with the returned
            // page and records the server total; on failure it only reports; pending does nothing
            // here.
            case 16: {
                ImagesFragment imagesFragment = (ImagesFragment) this.target;
                Resource resource = (Resource) ref;
                int initialPage = ImagesFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
                int status = StatusMapper.ordinal(resource.status);
                if (status == 0) {
                    // The data chain is unwrapped with null-safe steps, and checkNotNull then
                    // throws if any link or the total is missing, so a completed Resource must
                    // carry a total.
                    GetPaginatedMedia paginatedMedia = (GetPaginatedMedia) resource.data;
                    Data data = paginatedMedia != null ? paginatedMedia.getData() : null;
                    Integer total = data != null ? data.getTotal() : null;
                    Intrinsics.checkNotNull(total);
                    // Stored as the total reported by the server, not the number of loaded items;
                    // with a total of 40 and 10 results, totalCount is 40 and results holds 10.
                    imagesFragment.totalCount = total;
                    // The list is cleared before adding, so each completed emission replaces the
                    // contents rather than appending to the previous page.
                    imagesFragment.results.clear();
                    ArrayList<Results> resultList = imagesFragment.results;
                    GetPaginatedMedia pageMedia = (GetPaginatedMedia) resource.data;
                    Data pageData = pageMedia != null ? pageMedia.getData() : null;
                    ArrayList<Results> results = pageData != null ? pageData.getResults() : null;
                    // A completed response with no results list throws here, after the list has
                    // already been cleared and totalCount updated.
                    Intrinsics.checkNotNull(results);
                    resultList.addAll(results);
                    RecyclerView.Adapter<?> adapter = imagesFragment.imagesAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                        throw null;
                    }
                    // A full dataset change is signalled because the whole list was replaced; the
                    // adapter must already be assigned or the branch throws.
                    adapter.notifyDataSetChanged();
                    return;
                } else if (status != 1) {
                    return;
                } else {
                    // Only the exact network-down text produces a toast; any other failure is
                    // logged silently using the message inside the response data, not
                    // resource.message.
                    if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        Toast.makeText(imagesFragment.requireContext(), imagesFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    } else {
                        GetPaginatedMedia failedMedia = (GetPaginatedMedia) resource.data;
                        Logger.logMessage("message: ", failedMedia != null ? failedMedia.getMessage() : null, "**********");
                    }
                }
                return;
            }
            // Drawer action whose completion clears saved state and restarts from MainActivity;
            // the loading dialog shown for status 2 is dismissed in both the completed and the
            // failed branch.
            case 15: {
                DrawerFragment drawerFragment = (DrawerFragment) this.target;
                Resource resource = (Resource) ref;
                int defaultIndex = DrawerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(drawerFragment, "this$0");
                int status = StatusMapper.ordinal(resource.status);
                if (status == 0) {
                    // The dialog is dismissed first so it does not outlive the activities that
                    // finishAffinity closes below.
                    AppUtils.INSTANCE.dismissDialog();

                    ((ImagesViewModel) drawerFragment.imagesViewModel.getValue()).removeWallpaper();
                    ((ImagesViewModel) drawerFragment.imagesViewModel.getValue()).removeScreenSaver();

                    // Preferences are cleared only after the wallpaper and screen saver have been
                    // removed through the view model; if myPreference was never set the branch
                    // throws after those removals.
                    PreferenceStore preferenceStore = drawerFragment.myPreference;
                    if (preferenceStore != null) {
                        // Clearing runs before MainActivity starts, so the new activity reads no
                        // values left from the previous state.
                        preferenceStore.clearPreferences();
                        Intent intent = new Intent(drawerFragment.requireActivity(), MainActivity.class);
                        intent.addFlags(335544320);
                        drawerFragment.startActivity(intent);
                        Activity activity = drawerFragment.getActivity();
                        if (activity != null) {
                            // finishAffinity closes this activity and those below it in the same
                            // task; getActivity can be null once detached, and then only the new
                            // activity start takes effect.
                            activity.finishAffinity();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("myPreference");
                    throw null;
                } else if (status == 1) {
                    AppUtils.INSTANCE.dismissDialog();
                    (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!") ?
                            Toast.makeText(drawerFragment.requireContext(), drawerFragment.getString(R.string.network_error), Toast.LENGTH_SHORT) :
                            Toast.makeText(drawerFragment.requireContext(), resource.message, Toast.LENGTH_SHORT)).show();
                } else if (status == 2) {
                    // The dialog is owned by the AppUtils singleton, so a later completed or
                    // failed emission on this observer is what closes it.
                    AppUtils.INSTANCE.showLoadingDialog(drawerFragment.requireContext());
                    return;
                }
                return;
            }
            // Country statistics: on completion the returned country list becomes both the
            // fragment's items and the adapter's items; failure shows a toast; pending shows
            // progress.
            case 14: {
                CovidDetailsFragment covidDetailsFragment = (CovidDetailsFragment) this.target;
                Resource resource = (Resource) ref;
                int defaultIndex = CovidDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(covidDetailsFragment, "this$0");
                int status = StatusMapper.ordinal(resource.status);
                if (status == 0) {
                    CovidDetailsBinding covidDetailsBinding = covidDetailsFragment.mBinding;
                    if (covidDetailsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // INVISIBLE keeps the progress bar's layout space, unlike the GONE used by the
                    // other branches, so the surrounding layout does not shift.
                    covidDetailsBinding.progressBar.setVisibility(View.INVISIBLE);
                    CovidResponse covidResponse = (CovidResponse) resource.data;
                    ArrayList<CovidCountry> countries = covidResponse != null ? covidResponse.getCountries() : null;
                    // A completed response without a countries list throws here, after the
                    // progress bar is already hidden.
                    Intrinsics.checkNotNull(countries);
                    covidDetailsFragment.items = countries;
                    CovidAdapter covidAdapter = covidDetailsFragment.getCovidAdapter();
                    ArrayList<CovidCountry> items = covidDetailsFragment.items;
                    Intrinsics.checkNotNullParameter(items, "list");
                    // The adapter receives the same list object that the fragment stores, so later
                    // changes through either reference are seen by both until a new list is
                    // assigned.
                    covidAdapter.items = items;
                    covidAdapter.notifyDataSetChanged();
                    return;
                } else if (status == 1) {
                    CovidDetailsBinding covidDetailsBinding = covidDetailsFragment.mBinding;
                    if (covidDetailsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    covidDetailsBinding.progressBar.setVisibility(View.INVISIBLE);
                    Toast toast;
                    if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        toast = Toast.makeText(covidDetailsFragment.requireContext(), covidDetailsFragment.getString(R.string.network_error), Toast.LENGTH_SHORT);
                    } else {
                        Log.d("**********", "message: " + resource.message);
                        Context context = covidDetailsFragment.requireContext();
                        toast = ResourceStrings.makeToast(resource.message, context, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                } else if (status == 2) {
                    CovidDetailsBinding covidDetailsBinding = covidDetailsFragment.mBinding;
                    if (covidDetailsBinding != null) {
                        covidDetailsBinding.progressBar.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return;
            }
            // Profile completion: status 0 checks whether the device already belongs to a group
            // and either opens ProfileActivity or continues to group selection.
            case 13: {
                CompleteProfileFragment completeProfileFragment = (CompleteProfileFragment) this.target;
                Resource resource = (Resource) ref;
                int defaultCode = CompleteProfileFragment.defaultCode;
                Intrinsics.checkNotNullParameter(completeProfileFragment, "this$0");
                int status = StatusMapper.ordinal(resource.status);

                // Ordinals are tested from the outside in: anything but 0, 1 and 2 returns, 2
                // shows progress, 1 falls to the error block, and 0 skips to the device check
                // below.
                if (status != 0) {
                    if (status != 1) {
                        if (status != 2) {
                            return;
                        }
                        CompleteProfileBinding completeProfileBinding = completeProfileFragment.binding;
                        if (completeProfileBinding != null) {
                            completeProfileBinding.progressBar.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    CompleteProfileBinding completeProfileBinding = completeProfileFragment.binding;
                    if (completeProfileBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    completeProfileBinding.progressBar.setVisibility(View.GONE);
                    Toast toast;
                    if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        toast = Toast.makeText(completeProfileFragment.requireContext(), completeProfileFragment.getString(R.string.network_error), Toast.LENGTH_SHORT);
                    } else {
                        Log.d("**********", "message: " + resource.message);
                        Context context = completeProfileFragment.requireContext();
                        toast = ResourceStrings.makeToast(resource.message, context, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                    return;
                }
                CompleteProfileBinding completeProfileBinding = completeProfileFragment.binding;
                if (completeProfileBinding != null) {
                    completeProfileBinding.progressBar.setVisibility(View.GONE);
                    // exists stays false unless the response, its data and its exist flag are all
                    // present and equal to TRUE; a null flag therefore leads to group selection.
                    boolean exists = false;
                    CheckDevice checkDevice = (CheckDevice) resource.data;
                    if (checkDevice != null) {
                        GroupData groupData = checkDevice.getData();
                        if (groupData != null) {
                            exists = Intrinsics.areEqual(groupData.getExist(), Boolean.TRUE);
                        }
                    }
                    if (exists) {
                        // ProfileActivity is started before this activity finishes, so the user
                        // lands on the profile screen without returning here on back.
                        completeProfileFragment.startActivity(new Intent(completeProfileFragment.requireContext(), ProfileActivity.class));
                        Activity activity = completeProfileFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        // With no existing group the flow stays in this navigation graph and moves
                        // on to choosing one.
                        NavigationHelper.navigate(NavHostFragment.findNavController(completeProfileFragment),
                                R.id.action_completeProfileFragment_to_groupSelectionFragment);
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            // Allowing an app: a completed status moves the app at selectedIndex out of the
            // filtered list and persists it through the view model; failure only resets the
            // selection and reports; pending is ignored.
            case 12: {
                final AllowedAppsFragment allowedAppsFragment = (AllowedAppsFragment) this.target;
                final Resource resource = (Resource) ref;
                int defaultValue = AllowedAppsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(allowedAppsFragment, "this$0");
                int status = StatusMapper.ordinal(resource.status);
                // Both non-completed paths return before the bounds check, and only status 1
                // resets selectedIndex, so a pending emission keeps the current selection.
                if (status != 0) {
                    if (status == 1) {
                        allowedAppsFragment.selectedIndex = -1;
                        if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                            Toast.makeText(allowedAppsFragment.requireContext(), allowedAppsFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Logger.logMessage("message: ", resource.message, "**********");
                        }
                    }
                    return;
                }
                int selectedIndex = allowedAppsFragment.selectedIndex;
                // The index must fall inside the filtered list; after a reset to -1, or if the
                // list shrank to 3 items while selectedIndex is 3, nothing is moved and only the
                // reset below runs.
                if (allowedAppsFragment.filteredApps.size() > selectedIndex && selectedIndex >= 0) {
                    // The entry is marked as not allowed in place before it is handed to the
                    // coroutine, so the AppInfo passed below carries that updated flag.
                    allowedAppsFragment.filteredApps.get(selectedIndex).allowed = false;
                    AppsViewModel appsViewModel = allowedAppsFragment.getViewModel();
                    // The item is read again at the same index, before removal, because removing
                    // first would shift the following entries down by one.
                    Object selectedApp = allowedAppsFragment.filteredApps.get(allowedAppsFragment.selectedIndex);
                    Intrinsics.checkNotNullExpressionValue(selectedApp, "matchedAppsList[selectedItemPosition]");
                    AppInfo appInfo = (AppInfo) selectedApp;
                    Objects.requireNonNull(appsViewModel);
                    // Runs in the view model's scope, so the save continues after this callback
                    // returns and is cancelled only when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(appsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new AddAppToAllowedCoroutine(appsViewModel, appInfo, null));
                    // Removal happens after the coroutine has its own AppInfo reference, so the
                    // save still receives the app even though it leaves the displayed list.
                    allowedAppsFragment.filteredApps.remove(allowedAppsFragment.selectedIndex);
                    // The adapter gets the updated filtered list so the moved app disappears from
                    // the list shown.
                    allowedAppsFragment.getAllowedAppsAdapter().setItems(allowedAppsFragment.filteredApps);
                }
                // Always reset on the completed path, so a repeated completed emission cannot move
                // a second app from the same stale index.
                allowedAppsFragment.selectedIndex = -1;
                return;
            }
            // Same replace-and-notify handling as the image list branch, applied to the all-media
            // list, its total count and its adapter.
            case 11: {
                AllMediaFragment allMediaFragment = (AllMediaFragment) this.target;
                Resource resource = (Resource) ref;
                int startIndex = AllMediaFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(allMediaFragment, "this$0");
                int status = StatusMapper.ordinal(resource.status);

                if (status == 0) {
                    GetPaginatedMedia paginatedMedia = (GetPaginatedMedia) resource.data;
                    Data data = paginatedMedia != null ? paginatedMedia.getData() : null;
                    Integer total = data != null ? data.getTotal() : null;
                    Intrinsics.checkNotNull(total);
                    allMediaFragment.totalItems = total;
                    // Clearing before adding makes each completed emission replace the list; with
                    // a total of 25 and 5 results, totalItems is 25 while mediaList holds 5.
                    allMediaFragment.mediaList.clear();
                    ArrayList<Results> mediaList = allMediaFragment.mediaList;
                    GetPaginatedMedia pageMedia = (GetPaginatedMedia) resource.data;
                    Data pageData = pageMedia != null ? pageMedia.getData() : null;
                    ArrayList<Results> results = pageData != null ? pageData.getResults() : null;
                    Intrinsics.checkNotNull(results);
                    mediaList.addAll(results);
                    RecyclerView.Adapter<?> adapter = allMediaFragment.allMediaAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allMediaAdapter");
                        throw null;
                    }
                } else if (status != 1) {
                    return;
                } else {
                    if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        Toast.makeText(allMediaFragment.requireContext(), allMediaFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    } else {
                        GetPaginatedMedia failedMedia = (GetPaginatedMedia) resource.data;
                        Logger.logMessage("message: ", failedMedia != null ? failedMedia.getMessage() : null, "**********");
                    }
                }
                return;
            }
            // Profile name check: on failure the message is shown as an error on the name field,
            // and on completion one of four coroutines creates or updates the profile.
            case 10: {
                AddProfileFragment addProfileFragment = (AddProfileFragment) this.target;
                Resource resource = (Resource) ref;
                int noFlags = AddProfileFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(addProfileFragment, "this$0");
                int status = StatusMapper.ordinal(resource.status);
                // A network-down failure only shows a toast and leaves the name field unchanged;
                // other failures set the field's error text and move focus to it.
                if (status != 0) {
                    if (status != 1) {
                        return;
                    }
                    if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        Toast.makeText(addProfileFragment.requireContext(), addProfileFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Logger.logMessage("message: ", resource.message, "**********");
                    FragmentAddProfileBinding fragmentAddProfileBinding = addProfileFragment.binding;
                    if (fragmentAddProfileBinding != null) {
                        fragmentAddProfileBinding.nameField.setError(resource.message);
                        FragmentAddProfileBinding focusBinding = addProfileFragment.binding;
                        if (focusBinding != null) {
                            focusBinding.nameField.requestFocus();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    // The choice uses the navigation argument editProfile and whether an image
                    // file was picked: no edit with an image creates with image, no edit without
                    // one creates by name, edit with an image updates with image, and edit without
                    // one updates the name.
                    if (!addProfileFragment.getArgs().getEditProfile()) {
                        if (addProfileFragment.imageFile != null) {
                            AppUtils.INSTANCE.showLoadingDialog(addProfileFragment.requireContext());
                            GlobalScope scope = GlobalScope.INSTANCE;
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            // Launched in GlobalScope on the main dispatcher, so the work is not
                            // cancelled when the fragment goes away; the loading dialog shown just
                            // before stays open until something outside this method dismisses it.
                            BuildersKt.launch(
                                    scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                    new CreateProfileWithImageCoroutine(addProfileFragment, null));
                        } else {
                            AppUtils.INSTANCE.showLoadingDialog(addProfileFragment.requireContext());
                            GlobalScope scope = GlobalScope.INSTANCE;
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            BuildersKt.launch(
                                    scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                    new CreateProfileCoroutine(addProfileFragment, null));
                        }
                    } else if (addProfileFragment.imageFile != null) {
                        // The user id from the navigation arguments identifies which existing
                        // profile the update applies to.
                        int userId = addProfileFragment.getArgs().getUserId();
                        AppUtils.INSTANCE.showLoadingDialog(addProfileFragment.requireContext());
                        GlobalScope scope = GlobalScope.INSTANCE;
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(
                                scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                new UpdateProfileWithImageCoroutine(addProfileFragment,
                                        userId, null));
                    } else {
                        int userId = addProfileFragment.getArgs().getUserId();
                        AppUtils.INSTANCE.showLoadingDialog(addProfileFragment.requireContext());
                        GlobalScope scope = GlobalScope.INSTANCE;
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(
                                scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                new UpdateProfileNameCoroutine(addProfileFragment, userId, null));
                    }
                    return;
                }
            }
            // Every kind outside 10 to 20 arrives here, where target must be a VideosFragment and
            // ref the background value to store.
            default: {
                VideosFragment videosFragment = (VideosFragment) this.target;
                String background = (String) ref;
                int defaultIndex = VideosFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videosFragment, "this$0");
                // The field read here holds the fragment's PreferenceStore; if it was never
                // assigned, the branch throws instead of saving.
                PreferenceStore preferenceStore = videosFragment.itemSpacing;
                if (preferenceStore != null) {
                    // apply writes asynchronously and returns at once, so the stored background
                    // may not be on disk yet when this method returns.
                    preferenceStore.preferences.edit()
                            .putString(preferenceStore.backgroundKey, background).apply();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("myPreference");
                    throw null;
                }
            }
        }
    }

    /**
     * Ignores the task and its outcome, so success, failure and cancellation all release the latch
     * the same way; the null return becomes the result of the continuation task.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            default: {
                CountDownLatch latch = (CountDownLatch) this.target;
                // One countdown per completed task; a latch created with a count of N lets a
                // waiting thread continue once N such tasks have finished.
                latch.countDown();
                return null;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op at run time, so the original throwable propagates
        // unchanged while the compiler sees only the unchecked type T.
        throw (T) thrown;
    }

}
