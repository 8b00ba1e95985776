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

import app.core.CrashLogger;
import app.core.Logger;
import app.core.ResourceStrings;
import app.base.CoroutineHelpers;
import app.coroutines.AppScope;
import app.coroutines.BaseDispatcher;
import app.coroutines.DispatcherPool;
import app.dispatch.Main;
import app.analytics.AnalyticsDeferred;
import app.analytics.ComponentProvider;
import app.tasks.TaskContinuation;
import app.tasks.WorkTask;
import app.nativecrash.NativeComponent;
import app.nativecrash.NativeCrashHolder;
import app.crash.ReportExecutors;
import app.crash.ReportFile;
import app.crash.ReportSender;
import app.covid.CovidCountry;
import app.covid.CovidResponse;
import app.views.ChangePasswordBinding;
import app.databinding.CompleteProfileBinding;
import app.databinding.FragmentAddProfileBinding;
import app.databinding.CovidDetailsBinding;
import app.databinding.GroupSelectionBinding;
import app.databinding.GalleRixBinding;
import app.logging.TransportLog;
import app.model3.AppInfo;
import app.allmedia.AllMediaFragment;
import app.apps.jobs.AddAppToAllowedCoroutine;
import app.checks.Checks;
import app.descriptor.PayloadEncoder;
import app.descriptor.PayloadEncodingException;
import app.encoding.EncodingType;
import app.metrics.DropEvent;
import app.network.Resource;
import app.popup.AppUtils;
import app.popup.PreferenceStore;
import addprofile.CreateProfileCoroutine;
import addprofile.CreateProfileWithImageCoroutine;
import addprofile.UpdateProfileNameCoroutine;
import addprofile.UpdateProfileWithImageCoroutine;
import app.sqlite.SupportDatabase;
import app.status.StatusMapper;
import app.storage.Database;
import app.storage.EventStore;
import app.storage.MetricsStore;
import app.sync.SyncGuard;
import app.transport.TransportBackend;
import app.transport.data.EventPayload;
import app.transport.data.JsonCodec;
import app.transport.data.ResponseModel;
import app.transport.json.JsonEncoder;
import app.viewmodel.ViewModelScope;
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
public final class ResultDispatcher implements SyncGuard.Section,
        EventStore.DatabaseSource,
        EventStore.Step,
        AnalyticsDeferred.Handler,
        TaskContinuation,
        com.google.android.material.tabs.c_2.b_2,
        androidx.lifecycle.r_2 {

    public final Object target;

    public final int kind;

    /**
     * The kind must match the method that will be called and the type of target. h handles kinds
     * 10 to 20, apply handles 0 and 2, and onComplete handles 7. In each of these methods, any
     * other kind falls to the default branch and casts target to that branch's type. A mismatched
     * pair therefore fails with ClassCastException on the first callback.
     */
    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void h(Object ref) {

        // For every Resource branch, status 0 carries data, status 1 carries an error message, and
        // status 2 only shows progress. Any other mapped value is ignored.
        switch (kind) {
            case 20: {
                VerifyPhoneFragment verifyPhoneFragment = (VerifyPhoneFragment) this.target;
                Resource resource = (Resource) ref;
                int initialState = VerifyPhoneFragment.INITIAL_STATE;
                Checks.checkParameter(verifyPhoneFragment, "this$0");
                int status = StatusMapper.map(resource.status);
                if (status == 0) {
                    ChangePasswordBinding binding = verifyPhoneFragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("mBinding");
                        // This line runs only if throwUninitialized returns. "throw null" ends the
                        // branch so the compiler does not treat it as falling through to code that
                        // uses the null binding. The same pattern repeats in every branch below.
                        throw null;
                    }
                    ((ProgressBar) binding.progressBar).setVisibility(8);
                    NavController navController = NavHostFragment.L0(verifyPhoneFragment);
                    ChangePasswordBinding phoneBinding = verifyPhoneFragment.binding;
                    if (phoneBinding != null) {
                        // The phone number is read from the input field when the success result
                        // arrives, not when the request was sent. Whatever the field holds at that
                        // moment is what gets passed to the OTP screen.
                        String phoneNumber = String.valueOf(((AppCompatEditText) phoneBinding.phoneInput).getText());
                        HashMap<String, String> arguments = new HashMap<>();
                        arguments.put("phone_number", phoneNumber);
                        Bundle bundle = new Bundle();
                        if (arguments.containsKey("phone_number")) {
                            bundle.putString("phone_number", arguments.get("phone_number"));
                        }
                        navController.e(R.id_2.action_verifyPhoneFragment_to_otpFragment, bundle);
                        return;
                    } else {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                } else if (status == 1) {
                    ChangePasswordBinding binding = verifyPhoneFragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                    Toast toast;
                    // The match is an exact string comparison, newlines included. A message worded
                    // any other way falls through to a toast that shows the raw message.
                    if (Checks.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        toast = Toast.makeText(verifyPhoneFragment.z0(), verifyPhoneFragment.S(R.string.network_error), Toast.LENGTH_SHORT);
                    } else {
                        Log.d("**********", "message: " + resource.message);
                        Context context = verifyPhoneFragment.z0();
                        toast = ResourceStrings.makeToast(resource.message, context, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                } else if (status == 2) {
                    ChangePasswordBinding binding = verifyPhoneFragment.binding;
                    if (binding != null) {
                        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                }
                return;
            }
            case 19: {
                GalleRixActivity galleRixActivity = (GalleRixActivity) this.target;
                Resource resource = (Resource) ref;
                boolean isForeground = GalleRixActivity.isForeground;
                Checks.checkParameter(galleRixActivity, "this$0");
                int status = StatusMapper.map(resource.status);
                // Success and error both hide the progress bar and finish the activity. Only
                // status 2 keeps it open, with the bar showing.
                if (status == 0) {
                    GalleRixBinding galleRixBinding = galleRixActivity.binding;
                    if (galleRixBinding != null) {
                        galleRixBinding.progressBar.setVisibility(View.GONE);
                        galleRixActivity.finish();
                        return;
                    } else {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                } else if (status == 1) {
                    GalleRixBinding galleRixBinding = galleRixActivity.binding;
                    if (galleRixBinding == null) {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                    galleRixBinding.progressBar.setVisibility(View.GONE);
                    galleRixActivity.finish();
                    return;
                } else if (status != 2) {
                    return;
                } else {
                    GalleRixBinding galleRixBinding = galleRixActivity.binding;
                    if (galleRixBinding != null) {
                        galleRixBinding.progressBar.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                }
            }
            case 18: {
                ScreenSaverActivity screenSaverActivity = (ScreenSaverActivity) this.target;
                Boolean finishRequested = (Boolean) ref;
                boolean isVisible = ScreenSaverActivity.isVisible;
                Checks.checkParameter(screenSaverActivity, "this$0");
                // Only Boolean.TRUE finishes the screen. A null or FALSE value is ignored.
                if (Checks.areEqual(finishRequested, Boolean.TRUE)) {
                    androidx.lifecycle.q_2<Boolean> installStarted = null;
                    SimiApp app = SimiApp.Companion.getInstance();
                    if (app != null) {
                        installStarted = app.installStarted;
                    }
                    // installStarted is reset to FALSE before finishing. The reset is skipped when
                    // there is no app instance or no installStarted holder, but the activity still
                    // finishes.
                    if (installStarted != null) {
                        installStarted.i(Boolean.FALSE);
                    }
                    screenSaverActivity.finish();
                    return;
                }
                return;
            }
            case 17: {
                OtpFragment otpFragment = (OtpFragment) this.target;
                Resource resource = (Resource) ref;
                int unsetState = OtpFragment.UNSET_STATE;
                Checks.checkParameter(otpFragment, "this$0");
                int status = StatusMapper.map(resource.status);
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
                            Checks.throwUninitialized("mBinding");
                            throw null;
                        }
                    }
                    GroupSelectionBinding binding = otpFragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                    Toast toast;
                    if (Checks.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        toast = Toast.makeText(otpFragment.z0(), otpFragment.S(R.string.network_error), Toast.LENGTH_SHORT);
                    } else {
                        Log.d("**********", "message: " + resource.message);
                        Context context = otpFragment.z0();
                        toast = ResourceStrings.makeToast(resource.message, context, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                    return;
                }
                GroupSelectionBinding binding = otpFragment.binding;
                if (binding != null) {
                    ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                    NavigationHelper.navigate(NavHostFragment.L0(otpFragment), R.id_2.action_otpFragment_to_completeProfileFragment);
                    return;
                } else {
                    Checks.throwUninitialized("mBinding");
                    throw null;
                }
            }
            case 16: {
                ImagesFragment imagesFragment = (ImagesFragment) this.target;
                Resource resource = (Resource) ref;
                int initialPage = ImagesFragment.INITIAL_PAGE;
                Checks.checkParameter(imagesFragment, "this$0");
                int status = StatusMapper.map(resource.status);
                if (status == 0) {
                    GetPaginatedMedia paginatedMedia = (GetPaginatedMedia) resource.data;
                    Data data = paginatedMedia != null ? paginatedMedia.getData() : null;
                    Integer total = data != null ? data.getTotal() : null;
                    // A success result without a total or without results fails these checks. Data
                    // is never treated as an empty page.
                    Checks.checkNotNull(total);
                    imagesFragment.totalItems = total;
                    // The list is cleared and refilled, so each success replaces the shown items
                    // rather than appending a page. The adapter is then notified with the whole
                    // new list.
                    imagesFragment.results.clear();
                    ArrayList<Results> resultList = imagesFragment.results;
                    GetPaginatedMedia pageMedia = (GetPaginatedMedia) resource.data;
                    Data pageData = pageMedia != null ? pageMedia.getData() : null;
                    ArrayList<Results> results = pageData != null ? pageData.getResults() : null;
                    Checks.checkNotNull(results);
                    resultList.addAll(results);
                    RecyclerView.e_2<?> adapter = imagesFragment.imagesAdapter;
                    if (adapter == null) {
                        Checks.throwUninitialized("imagesAdapter");
                        throw null;
                    }
                    adapter.a.b();
                    return;
                } else if (status != 1) {
                    return;
                } else {
                    if (Checks.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        Toast.makeText(imagesFragment.z0(), imagesFragment.S(R.string.network_error), Toast.LENGTH_SHORT).show();
                    } else {
                        GetPaginatedMedia failedMedia = (GetPaginatedMedia) resource.data;
                        // On error this logs the message inside the response body, which may be
                        // null, rather than resource.message. No toast is shown in that case.
                        Logger.logMessage("message: ", failedMedia != null ? failedMedia.getMessage() : null, "**********");
                    }
                }
                return;
            }
            case 15: {
                DrawerFragment drawerFragment = (DrawerFragment) this.target;
                Resource resource = (Resource) ref;
                int defaultIndex = DrawerFragment.DEFAULT_INDEX;
                Checks.checkParameter(drawerFragment, "this$0");
                int status = StatusMapper.map(resource.status);
                if (status == 0) {
                    // Wallpaper and screen saver are removed before the preference store is
                    // checked. If preferences are uninitialised, those removals have already run
                    // when the exception is thrown.
                    AppUtils.INSTANCE.dismissDialog();

                    ((ImagesViewModel) drawerFragment.imagesViewModel.getValue()).removeWallpaper();
                    ((ImagesViewModel) drawerFragment.imagesViewModel.getValue()).removeScreenSaver();

                    PreferenceStore preferenceStore = drawerFragment.preferences;
                    if (preferenceStore != null) {
                        // Preferences are cleared before MainActivity starts. finishAffinity then
                        // closes the current task's activities; it is skipped when the fragment
                        // has no activity.
                        preferenceStore.clearPreferences();
                        Intent intent = new Intent(drawerFragment.y0(), MainActivity.class);
                        intent.addFlags(335544320);
                        drawerFragment.K0(intent);
                        Activity activity = drawerFragment.w();
                        if (activity != null) {
                            activity.finishAffinity();
                            return;
                        }
                        return;
                    }
                    Checks.throwUninitialized("myPreference");
                    throw null;
                } else if (status == 1) {
                    AppUtils.INSTANCE.dismissDialog();
                    (Checks.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!") ?
                            Toast.makeText(drawerFragment.z0(), drawerFragment.S(R.string.network_error), Toast.LENGTH_SHORT) :
                            Toast.makeText(drawerFragment.z0(), resource.message, Toast.LENGTH_SHORT)).show();
                } else if (status == 2) {
                    AppUtils.INSTANCE.showLoadingDialog(drawerFragment.z0());
                    return;
                }
                return;
            }
            case 14: {
                CovidDetailsFragment covidDetailsFragment = (CovidDetailsFragment) this.target;
                Resource resource = (Resource) ref;
                int defaultIndex = CovidDetailsFragment.DEFAULT_INDEX;
                Checks.checkParameter(covidDetailsFragment, "this$0");
                int status = StatusMapper.map(resource.status);
                if (status == 0) {
                    CovidDetailsBinding covidDetailsBinding = covidDetailsFragment.binding;
                    if (covidDetailsBinding == null) {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                    // INVISIBLE keeps the bar's layout space, unlike GONE in the other screens.
                    covidDetailsBinding.progressBar.setVisibility(View.INVISIBLE);
                    CovidResponse covidResponse = (CovidResponse) resource.data;
                    ArrayList<CovidCountry> countries = covidResponse != null ? covidResponse.getCountries() : null;
                    // A success result without a country list fails this check. The same list is
                    // stored on the fragment and handed to the adapter.
                    Checks.checkNotNull(countries);
                    covidDetailsFragment.items = countries;
                    CovidAdapter covidAdapter = covidDetailsFragment.getCovidAdapter();
                    ArrayList<CovidCountry> items = covidDetailsFragment.items;
                    Checks.checkParameter(items, "list");
                    covidAdapter.items = items;
                    covidAdapter.a.b();
                    return;
                } else if (status == 1) {
                    CovidDetailsBinding covidDetailsBinding = covidDetailsFragment.binding;
                    if (covidDetailsBinding == null) {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                    covidDetailsBinding.progressBar.setVisibility(View.INVISIBLE);
                    Toast toast;
                    if (Checks.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        toast = Toast.makeText(covidDetailsFragment.z0(), covidDetailsFragment.S(R.string.network_error), Toast.LENGTH_SHORT);
                    } else {
                        Log.d("**********", "message: " + resource.message);
                        Context context = covidDetailsFragment.z0();
                        toast = ResourceStrings.makeToast(resource.message, context, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                } else if (status == 2) {
                    CovidDetailsBinding covidDetailsBinding = covidDetailsFragment.binding;
                    if (covidDetailsBinding != null) {
                        covidDetailsBinding.progressBar.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                }
                return;
            }
            case 13: {
                CompleteProfileFragment completeProfileFragment = (CompleteProfileFragment) this.target;
                Resource resource = (Resource) ref;
                int defaultCode = CompleteProfileFragment.defaultCode;
                Checks.checkParameter(completeProfileFragment, "this$0");
                int status = StatusMapper.map(resource.status);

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
                            Checks.throwUninitialized("mBinding");
                            throw null;
                        }
                    }
                    CompleteProfileBinding completeProfileBinding = completeProfileFragment.binding;
                    if (completeProfileBinding == null) {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                    completeProfileBinding.progressBar.setVisibility(View.GONE);
                    Toast toast;
                    if (Checks.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        toast = Toast.makeText(completeProfileFragment.z0(), completeProfileFragment.S(R.string.network_error), Toast.LENGTH_SHORT);
                    } else {
                        Log.d("**********", "message: " + resource.message);
                        Context context = completeProfileFragment.z0();
                        toast = ResourceStrings.makeToast(resource.message, context, Toast.LENGTH_SHORT);
                    }
                    toast.show();
                    return;
                }
                CompleteProfileBinding completeProfileBinding = completeProfileFragment.binding;
                if (completeProfileBinding != null) {
                    completeProfileBinding.progressBar.setVisibility(View.GONE);
                    // Only an exist value of Boolean.TRUE counts. A null body, null data or null
                    // flag leads to group selection instead of the profile screen.
                    boolean exists = false;
                    CheckDevice checkDevice = (CheckDevice) resource.data;
                    if (checkDevice != null) {
                        GroupData groupData = checkDevice.getData();
                        if (groupData != null) {
                            exists = Checks.areEqual(groupData.getExist(), Boolean.TRUE);
                        }
                    }
                    if (exists) {
                        // The profile activity is started first and the hosting activity is
                        // finished after, so the start does not depend on the fragment's activity.
                        // Finishing is skipped when there is no activity.
                        completeProfileFragment.K0(new Intent(completeProfileFragment.z0(), ProfileActivity.class));
                        Activity activity = completeProfileFragment.w();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        NavigationHelper.navigate(NavHostFragment.L0(completeProfileFragment),
                                R.id_2.action_completeProfileFragment_to_groupSelectionFragment);
                    }
                    return;
                } else {
                    Checks.throwUninitialized("mBinding");
                    throw null;
                }
            }
            case 12: {
                final AllowedAppsFragment allowedAppsFragment = (AllowedAppsFragment) this.target;
                final Resource resource = (Resource) ref;
                int defaultValue = AllowedAppsFragment.DEFAULT_VALUE;
                Checks.checkParameter(allowedAppsFragment, "this$0");
                int status = StatusMapper.map(resource.status);
                // On error the selection is cleared so a later success cannot act on a stale
                // index. Loading (status 2) leaves the selection untouched.
                if (status != 0) {
                    if (status == 1) {
                        allowedAppsFragment.selectedIndex = -1;
                        if (Checks.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                            Toast.makeText(allowedAppsFragment.z0(), allowedAppsFragment.S(R.string.network_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Logger.logMessage("message: ", resource.message, "**********");
                        }
                    }
                    return;
                }
                int selectedIndex = allowedAppsFragment.selectedIndex;
                // The bounds check covers the -1 "no selection" value and an index past the end of
                // a list that has changed since selection. In both cases nothing is removed.
                if (allowedAppsFragment.filteredApps.size() > selectedIndex && selectedIndex >= 0) {
                    // The allowed flag is cleared before the app is handed to the coroutine, so
                    // the coroutine receives the app with allowed set to false.
                    allowedAppsFragment.filteredApps.get(selectedIndex).allowed = false;
                    AppsViewModel appsViewModel = allowedAppsFragment.getViewModel();
                    // The app is read before the remove call, because removing shifts later items
                    // down and the same index would then point at another app.
                    Object selectedApp = allowedAppsFragment.filteredApps.get(allowedAppsFragment.selectedIndex);
                    Checks.checkExpression(selectedApp, "matchedAppsList[selectedItemPosition]");
                    AppInfo appInfo = (AppInfo) selectedApp;
                    Objects.requireNonNull(appsViewModel);
                    CoroutineHelpers.launchCoroutine(ViewModelScope.of(appsViewModel), null, 0,
                            new AddAppToAllowedCoroutine(appsViewModel, appInfo, null), 3, null);
                    allowedAppsFragment.filteredApps.remove(allowedAppsFragment.selectedIndex);
                    allowedAppsFragment.getAllowedAppsAdapter().updateList(allowedAppsFragment.filteredApps);
                }
                // The selection is reset on every success, whether or not an app was removed.
                allowedAppsFragment.selectedIndex = -1;
                return;
            }
            case 11: {
                AllMediaFragment allMediaFragment = (AllMediaFragment) this.target;
                Resource resource = (Resource) ref;
                int startIndex = AllMediaFragment.START_INDEX;
                Checks.checkParameter(allMediaFragment, "this$0");
                int status = StatusMapper.map(resource.status);

                if (status == 0) {
                    GetPaginatedMedia paginatedMedia = (GetPaginatedMedia) resource.data;
                    Data data = paginatedMedia != null ? paginatedMedia.getData() : null;
                    Integer total = data != null ? data.getTotal() : null;
                    Checks.checkNotNull(total);
                    allMediaFragment.totalItems = total;
                    allMediaFragment.mediaList.clear();
                    ArrayList<Results> mediaList = allMediaFragment.mediaList;
                    GetPaginatedMedia pageMedia = (GetPaginatedMedia) resource.data;
                    Data pageData = pageMedia != null ? pageMedia.getData() : null;
                    ArrayList<Results> results = pageData != null ? pageData.getResults() : null;
                    Checks.checkNotNull(results);
                    mediaList.addAll(results);
                    RecyclerView.e_2<?> adapter = allMediaFragment.adapter;
                    if (adapter != null) {
                        adapter.a.b();
                        return;
                    } else {
                        Checks.throwUninitialized("allMediaAdapter");
                        throw null;
                    }
                } else if (status != 1) {
                    return;
                } else {
                    if (Checks.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        Toast.makeText(allMediaFragment.z0(), allMediaFragment.S(R.string.network_error), Toast.LENGTH_SHORT).show();
                    } else {
                        GetPaginatedMedia failedMedia = (GetPaginatedMedia) resource.data;
                        Logger.logMessage("message: ", failedMedia != null ? failedMedia.getMessage() : null, "**********");
                    }
                }
                return;
            }
            case 10: {
                AddProfileFragment addProfileFragment = (AddProfileFragment) this.target;
                Resource resource = (Resource) ref;
                int noFlags = AddProfileFragment.NO_FLAGS;
                Checks.checkParameter(addProfileFragment, "this$0");
                int status = StatusMapper.map(resource.status);
                if (status != 0) {
                    if (status != 1) {
                        return;
                    }
                    // A network failure shows only a toast. Any other failure is logged and shown
                    // as an error on the name field, which also takes focus.
                    if (Checks.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        Toast.makeText(addProfileFragment.z0(), addProfileFragment.S(R.string.network_error), Toast.LENGTH_SHORT).show();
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
                            Checks.throwUninitialized("mBinding");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                } else {
                    // isUpdate and the presence of an image pick one of four coroutines. Each path
                    // shows the loading dialog before its coroutine is launched.
                    if (!addProfileFragment.getArgs().isUpdate()) {
                        if (addProfileFragment.imageFile != null) {
                            AppUtils.INSTANCE.showLoadingDialog(addProfileFragment.z0());
                            AppScope scope = AppScope.INSTANCE;
                            BaseDispatcher defaultDispatcher = DispatcherPool.DEFAULT;
                            CoroutineHelpers.launchCoroutine(
                                    scope, Main.dispatcher, 0,
                                    new CreateProfileWithImageCoroutine(addProfileFragment, null), 2, null);
                        } else {
                            AppUtils.INSTANCE.showLoadingDialog(addProfileFragment.z0());
                            AppScope scope = AppScope.INSTANCE;
                            BaseDispatcher defaultDispatcher = DispatcherPool.DEFAULT;
                            CoroutineHelpers.launchCoroutine(
                                    scope, Main.dispatcher, 0,
                                    new CreateProfileCoroutine(addProfileFragment, null), 2, null);
                        }
                    } else if (addProfileFragment.imageFile != null) {
                        // Only updates pass the user id from the fragment's arguments. Creation
                        // has no id yet.
                        int userId = addProfileFragment.getArgs().getUserId();
                        AppUtils.INSTANCE.showLoadingDialog(addProfileFragment.z0());
                        AppScope scope = AppScope.INSTANCE;
                        BaseDispatcher defaultDispatcher = DispatcherPool.DEFAULT;
                        CoroutineHelpers.launchCoroutine(
                                scope, Main.dispatcher, 0,
                                new UpdateProfileWithImageCoroutine(addProfileFragment,
                                        userId, null), 2, null);
                    } else {
                        int userId = addProfileFragment.getArgs().getUserId();
                        AppUtils.INSTANCE.showLoadingDialog(addProfileFragment.z0());
                        AppScope scope = AppScope.INSTANCE;
                        BaseDispatcher defaultDispatcher = DispatcherPool.DEFAULT;
                        CoroutineHelpers.launchCoroutine(
                                scope, Main.dispatcher, 0,
                                new UpdateProfileNameCoroutine(addProfileFragment, userId, null), 2, null);
                    }
                    return;
                }
            }
            // Every kind not listed above lands here and treats target as a VideosFragment and ref
            // as the background string.
            default: {
                VideosFragment videosFragment = (VideosFragment) this.target;
                String background = (String) ref;
                int defaultIndex = VideosFragment.DEFAULT_INDEX;
                Checks.checkParameter(videosFragment, "this$0");
                PreferenceStore preferenceStore = videosFragment.itemSpacing;
                if (preferenceStore != null) {
                    // apply() queues the write without waiting. A null background is stored as it
                    // is.
                    preferenceStore.preferences.edit()
                            .putString(preferenceStore.backgroundKey, background).apply();
                    return;
                } else {
                    Checks.throwUninitialized("myPreference");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onAvailable(ComponentProvider provider) {
        NativeCrashHolder crashlyticsNativeComponentDeferredProxy = (NativeCrashHolder) this.target;
        Objects.requireNonNull(crashlyticsNativeComponentDeferredProxy);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", (Throwable) null);
        }
        // The reference is replaced on each call, so the latest component provided wins.
        crashlyticsNativeComponentDeferredProxy.nativeComponentRef.set((NativeComponent) provider.get());
    }

    /**
     * Runs the kind-specific step on input. Checked exceptions are rethrown without wrapping.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                case 0: {
                    String sql = (String) this.target;
                    ((SupportDatabase) input).executeSql(sql);
                    return null;
                }
                case 2: {
                    TransportBackend backend = (TransportBackend) this.target;
                    TransportBackend.Request request = (TransportBackend.Request) input;
                    Objects.requireNonNull(backend);
                    TransportLog.info("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s). The read timeout comes from
                    // the backend instance.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Only failures while writing the gzipped body are mapped to 500 / 400 responses.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        PayloadEncoder encoder = backend.encoder;
                        EventPayload body = request.body;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((JsonEncoder) encoder).encode(body, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.Response(500, null, 0L);
                    } catch (PayloadEncodingException | IOException e) {
                        TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.Response(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    TransportLog.info("CctTransportBackend", "Status Code: %d", responseCode);
                    TransportLog.debug("CctTransportBackend", "Content-Type: %s",
                            connection.getHeaderField("Content-Type"));
                    TransportLog.debug("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    // Redirects are not followed automatically, so 301, 302 and 307 return the
                    // Location header as a URL and leave any retry to the caller. The wait time in
                    // that case is 0.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new TransportBackend.Response(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 code, such as 404 or 503, is returned with no redirect URL
                    // and a wait of 0. The body is not read.
                    if (responseCode != 200) {
                        return new TransportBackend.Response(responseCode, null, 0L);
                    }
                    // The body is decompressed only when the server labels it gzip. A plain body
                    // is parsed as it is. Only nextRequestWaitMillis is taken from the parsed
                    // response.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream contentStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        long waitMillis = ((ResponseModel) JsonCodec.parse(
                                new BufferedReader(new InputStreamReader(contentStream)))).nextRequestWaitMillis;
                        return new TransportBackend.Response(responseCode, null, waitMillis);
                    }
                }
                default: {
                    EventStore eventStore = (EventStore) this.target;
                    Cursor cursor = (Cursor) input;
                    EncodingType defaultEncoding = EventStore.DEFAULT_ENCODING;
                    Objects.requireNonNull(eventStore);
                    // Each cursor row holds a drop count in column 0 and a log source in column 1.
                    // Each row is recorded as dropped because the retry limit was reached. An
                    // empty cursor records nothing.
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String logSource = cursor.getString(1);
                        eventStore.recordDropped(count, DropEvent.Reason.MAX_RETRIES_REACHED, logSource);
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException from getResponseCode or from reading the body
            // leave here unchanged and unwrapped, even though apply declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object onComplete(WorkTask task) {
        switch (kind) {
            case 7: {
                Objects.requireNonNull((ReportSender) this.target);
                boolean sent;
                // The report is treated as sent once enqueuing succeeds. The file is then deleted.
                if (task.isSuccessful()) {
                    ReportFile report = (ReportFile) task.getResult();
                    CrashLogger logger = CrashLogger.INSTANCE;
                    logger.debug(android.support.v4.media.c_2.b("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(report.getSessionId()).toString());
                    File file = report.getFile();
                    // Failing to delete the file is only logged, and the result still counts as
                    // sent.
                    if (file.delete()) {
                        logger.debug(android.support.v4.media.c_2.b("Deleted report file: ").append(file.getPath())
                                .toString());
                    } else {
                        logger.warn(android.support.v4.media.c_2.b("Crashlytics could not delete report file: ")
                                .append(file.getPath()).toString());
                    }
                    sent = true;
                } else {
                    // A failed enqueue keeps the file and returns false.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                    sent = false;
                }
                return sent;
            }
            default: {
                CountDownLatch latch = (CountDownLatch) this.target;
                ExecutorService executor = ReportExecutors.EXECUTOR;
                // Counting down releases any thread waiting on this latch. Nothing else is
                // signalled, and null is returned.
                latch.countDown();
                return null;
            }
        }
    }

    public Object produce() {
        // Each call asks the database for its writable handle.
        return ((Database) target).getWritableDatabase();
    }

    @Override
    public Object execute() {
        // Returns whatever the metrics store currently loads.
        return ((MetricsStore) target).loadMetrics();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // This never returns normally. The RuntimeException return type only lets callers write
        // "throw rethrow(t)" so the compiler treats that branch as ending.
        throw (T) thrown;
    }

}
