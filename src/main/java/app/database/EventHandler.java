/*
 * One class serves two roles. As a Task continuation it turns a registration reply bundle into a
 * string or an IOException. As a LiveData observer, onChanged picks a branch by kind and updates
 * the fragment held in target. Each branch casts target and the observed value to the types it
 * expects, so an instance needs a kind that matches its target. Resource branches read the status
 * through StatusMapper.ordinal and act only on codes 0, 1 and 2: where handled, 2 shows a progress
 * indicator, 1 reports the message and 0 carries on with the returned result. The class keeps no
 * state beyond its two final fields; every write goes to the target fragment or its view model.
 */
package app.database;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import app.core.Logger;
import app.core.ResourceStrings;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.group.GroupInvitation;
import app.model.group.GroupItem;
import app.model.group.UserGroupsResponse;
import app.network.Resource;
import app.popup.AppUtils;
import app.ui.adddevice.FragmentClickListener;
import app.userdata.Role;
import app.userdata.User;
import app.userdata.UserHasRole;
import app.userdata.UserResponse;
import app.verifyphone.SendOtpRequestCoroutineKt;
import app.videos.VideosFragment;

import adapters.GroupSelectionAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.binding.ChangePasswordBinding;
import app.device.AboutInfo;
import app.device.AboutResponse;
import profilebinding.CompleteProfileBinding;
import databinding.GroupSelectionBinding;
import databinding.StorageSelectionBinding;
import app.settings.ScreenSaverObserverContinuation;
import app.settings.WallpaperObserverContinuation;
import app.network.StatusMapper;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.models.get_media.Data;
import com.ralvemex.app.models.get_media.GetPaginatedMedia;
import com.ralvemex.app.models.get_media.Results;
import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;
import com.ralvemex.app.ui.group_selection.GroupSelectionFragment;
import com.ralvemex.app.ui.login.LoginViewModel;
import com.ralvemex.app.ui.settings.AboutFragment;
import com.ralvemex.app.ui.settings.ScreenSaverFragment;
import com.ralvemex.app.ui.settings.WallpaperFragment;
import com.ralvemex.app.ui.storage_selection.StorageSelectionFragment;
import com.ralvemex.app.ui.verify_phone.VerifyPhoneFragment;
import com.ralvemex.app.ui.verify_phone.VerifyPhoneViewModel;
import com.ralvemex.app.ui.welcome.WelcomeFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventHandler implements com.google.android.gms.tasks.Continuation, androidx.lifecycle.Observer {

    /**
     * Selects the onChanged branch: 8 to 15 each expect one fragment type, and any other value
     * falls to the default branch, which casts target to WelcomeFragment. then does not read it.
     */
    public final int kind;

    /**
     * The fragment an onChanged branch updates; it is cast without a check, so a target that does
     * not match kind throws ClassCastException.
     */
    public final Object target;

    public EventHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns registration_id when present, else the unregistered value; if both are missing, the
     * reply's error becomes an IOException. Example: a bundle holding only error=RST throws
     * INSTANCE_ID_RESET, error=X throws an IOException with message X, and a bundle with none of
     * the three keys is logged and throws SERVICE_NOT_AVAILABLE.
     */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        try {
            // getResult with IOException.class rethrows a task failure of that type directly; a
            // null bundle is treated the same as an unavailable service.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return string;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * obj is a Resource in every branch except 11 and 12, where it is a String that is never read.
     * str and data6 start as null, and the branches that fill them do so only when a response body
     * is present.
     */
    @Override
    public void onChanged(Object obj) {
        int i = this.kind;
        String str = null;
        ArrayList<GroupInvitation> data6 = null;
        switch (i) {
            case 8:
                CompleteProfileFragment completeProfileFragment = (CompleteProfileFragment) this.target;
                Resource resource = (Resource) obj;
                int i2 = CompleteProfileFragment.defaultCode;
                // Throws NullPointerException at once if target is null; the same check opens
                // every branch.
                Intrinsics.checkNotNullParameter(completeProfileFragment, "this$0");
                int iD = StatusMapper.ordinal(resource.status);
                // Code 1 hides the progress bar and shows a toast. The exact network-down text is
                // replaced by the localized network_error string, while any other message is
                // logged and shown as is. Code 0 reaches the return below and does nothing in this
                // branch.
                if (iD == 1) {
                    CompleteProfileBinding completeProfileBinding = completeProfileFragment.binding;
                    if (completeProfileBinding == null) {
                        // Intrinsics throws UninitializedPropertyAccessException when the binding
                        // is unset, so the following throw null is never reached and only ends the
                        // branch for the compiler. The same pattern repeats for every binding and
                        // adapter check below.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    completeProfileBinding.progressBar.setVisibility(View.GONE);
                    if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        Toast.makeText(completeProfileFragment.requireContext(), completeProfileFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Log.d("**********", "message: " + resource.message);
                        ResourceStrings.makeToast(resource.message, completeProfileFragment.requireContext(), 0).show();
                        return;
                    }
                }
                if (iD != 2) {
                    return;
                }
                CompleteProfileBinding completeProfileBinding2 = completeProfileFragment.binding;
                if (completeProfileBinding2 != null) {
                    // Code 2 shows the progress bar, and in this branch only a code 1 update hides
                    // it again.
                    completeProfileBinding2.progressBar.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 9:
                GroupSelectionFragment groupSelectionFragment = (GroupSelectionFragment) this.target;
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(groupSelectionFragment, "this$0");
                int iD2 = StatusMapper.ordinal(resource2.status);
                if (iD2 == 0) {
                    // The items are cleared before the response is read, so the previous groups
                    // are already gone even when a later null check throws.
                    groupSelectionFragment.groupItems.clear();
                    AppUtils.INSTANCE.dismissDialog();
                    GroupSelectionBinding groupSelectionBinding = groupSelectionFragment.binding;
                    if (groupSelectionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppCompatButton) groupSelectionBinding.retryButton).setVisibility(View.GONE);
                    UserGroupsResponse userGroupsResponse = (UserGroupsResponse) resource2.data;
                    if (userGroupsResponse != null) {
                        data6 = userGroupsResponse.getData();
                    }
                    // Only a present but empty list shows the empty state
                    if (data6 != null && data6.isEmpty()) {
                        GroupSelectionBinding groupSelectionBinding2 = groupSelectionFragment.binding;
                        if (groupSelectionBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        groupSelectionBinding2.emptyView.setVisibility(View.VISIBLE);
                        GroupSelectionBinding groupSelectionBinding3 = groupSelectionFragment.binding;
                        if (groupSelectionBinding3 != null) {
                            ((RecyclerView) groupSelectionBinding3.recyclerView).setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    GroupSelectionBinding groupSelectionBinding4 = groupSelectionFragment.binding;
                    if (groupSelectionBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    groupSelectionBinding4.emptyView.setVisibility(View.GONE);
                    GroupSelectionBinding groupSelectionBinding5 = groupSelectionFragment.binding;
                    if (groupSelectionBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) groupSelectionBinding5.recyclerView).setVisibility(View.VISIBLE);
                    UserGroupsResponse userGroupsResponse2 = (UserGroupsResponse) resource2.data;
                    ArrayList<GroupInvitation> data7 = userGroupsResponse2 != null ? userGroupsResponse2.getData() : null;
                    // A null list also reaches this point, because only a non-null empty list
                    // takes the branch above; checkNotNull then throws NullPointerException.
                    Intrinsics.checkNotNull(data7);
                    groupSelectionFragment.groups = data7;
                    Iterator<GroupInvitation> it = data7.iterator();
                    while (it.hasNext()) {
                        GroupInvitation next = it.next();
                        List<GroupItem> list2 = groupSelectionFragment.groupItems;
                        GroupItem userHasGroup3 = next.getUserHasGroup();
                        // Each invitation must carry a group item; a null one throws partway
                        // through the loop and leaves groupItems partly filled.
                        Intrinsics.checkNotNull(userHasGroup3);
                        list2.add(userHasGroup3);
                    }
                    GroupSelectionAdapter groupSelectionAdapter = groupSelectionFragment.getGroupSelectionAdapter();
                    List<GroupItem> list3 = groupSelectionFragment.groupItems;
                    Intrinsics.checkNotNullParameter(list3, "list");
                    // The adapter receives the fragment's own groupItems list, not a copy, so the
                    // clear at the start of the next code 0 update also empties the adapter's
                    // items.
                    groupSelectionAdapter.items = list3;
                    groupSelectionAdapter.notifyDataSetChanged();
                    return;
                }
                if (iD2 != 1) {
                    if (iD2 != 2) {
                        return;
                    }
                    // Code 2 only opens the shared loading dialog; codes 0 and 1 dismiss it.
                    AppUtils.INSTANCE.showLoadingDialog(groupSelectionFragment.requireContext());
                    return;
                }
                AppUtils appUtils = AppUtils.INSTANCE;
                appUtils.dismissDialog();
                GroupSelectionBinding groupSelectionBinding6 = groupSelectionFragment.binding;
                if (groupSelectionBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatButton) groupSelectionBinding6.retryButton).setVisibility(View.VISIBLE);
                GroupSelectionBinding groupSelectionBinding7 = groupSelectionFragment.binding;
                if (groupSelectionBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatButton) groupSelectionBinding7.retryButton).setOnClickListener(new FragmentClickListener(groupSelectionFragment, 2));
                if (Intrinsics.areEqual(resource2.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                    Toast.makeText(groupSelectionFragment.requireContext(), groupSelectionFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Log.d("**********", "message: " + resource2.message);
                    ResourceStrings.makeToast(resource2.message, groupSelectionFragment.requireContext(), 0).show();
                    return;
                }
            case 10:
                AboutFragment aboutFragment = (AboutFragment) this.target;
                Resource resource3 = (Resource) obj;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                int iD3 = StatusMapper.ordinal(resource3.status);
                if (iD3 == 0) {
                    AppUtils.INSTANCE.dismissDialog();
                    AboutResponse aboutResponse = (AboutResponse) resource3.data;
                    // A missing response, data object or content gives null here, and checkNotNull
                    // then throws NullPointerException before any text is set.
                    AboutInfo aboutInfoA = aboutResponse != null ? aboutResponse.getData() : null;
                    String content = aboutInfoA != null ? aboutInfoA.getContent() : null;
                    Intrinsics.checkNotNull(content);
                    GroupSelectionBinding groupSelectionBinding8 = aboutFragment.binding;
                    if (groupSelectionBinding8 != null) {
                        ((AppCompatTextView) groupSelectionBinding8.textView).setText(content);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (iD3 == 1) {
                    AppUtils.INSTANCE.dismissDialog();
                    if (Intrinsics.areEqual(resource3.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        Toast.makeText(aboutFragment.requireContext(), aboutFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Log.d("**********", "message: " + resource3.message);
                        ResourceStrings.makeToast(resource3.message, aboutFragment.requireContext(), 0).show();
                        return;
                    }
                }
                if (iD3 != 2) {
                    return;
                }
                // Code 2 opens the loading dialog, which the code 0 and code 1 paths dismiss.
                AppUtils.INSTANCE.showLoadingDialog(aboutFragment.requireContext());
                return;
            case 11:
                ScreenSaverFragment screenSaverFragment = (ScreenSaverFragment) this.target;
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(screenSaverFragment, "this$0");
                // The observed String is not read; each emission empties the list and reloads it
                // through ScreenSaverObserverContinuation.
                screenSaverFragment.screenSaverItems.clear();
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The coroutine is launched in a new scope on Dispatchers.Main with the default
                // start, so its body is dispatched rather than run inline, and
                // notifyDataSetChanged below runs before it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ScreenSaverObserverContinuation(screenSaverFragment).invoke(continuation));
                screenSaverFragment.getScreenSaverAdapter().notifyDataSetChanged();
                return;
            case 12:
                WallpaperFragment wallpaperFragment = (WallpaperFragment) this.target;
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(wallpaperFragment, "this$0");
                // Same flow as the screen saver branch, applied to the wallpapers list through
                // WallpaperObserverContinuation.
                wallpaperFragment.wallpapers.clear();
                CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new WallpaperObserverContinuation(wallpaperFragment).invoke(continuation));
                wallpaperFragment.getWallpaperAdapter().notifyDataSetChanged();
                return;
            case 13:
                StorageSelectionFragment storageSelectionFragment = (StorageSelectionFragment) this.target;
                Resource resource4 = (Resource) obj;
                Intrinsics.checkNotNullParameter(storageSelectionFragment, "this$0");
                int iD4 = StatusMapper.ordinal(resource4.status);
                if (iD4 == 0) {
                    AppUtils.INSTANCE.dismissDialog();
                    GetPaginatedMedia getPaginatedMedia3 = (GetPaginatedMedia) resource4.data;
                    Data data5;
                    // A null at any level gives null results and a NullPointerException from
                    // checkNotNull; otherwise mediaList takes this same list object.
                    ArrayList<Results> results3 = (getPaginatedMedia3 == null || (data5 = getPaginatedMedia3.getData()) == null) ? null : data5.getResults();
                    Intrinsics.checkNotNull(results3);
                    storageSelectionFragment.mediaList = results3;
                    // An empty list shows emptyView, hides both contentView and recyclerView, and
                    // skips bindThumbnails.
                    if (results3.isEmpty()) {
                        StorageSelectionBinding storageSelectionBinding = storageSelectionFragment.binding;
                        if (storageSelectionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        storageSelectionBinding.emptyView.setVisibility(View.VISIBLE);
                        StorageSelectionBinding storageSelectionBinding2 = storageSelectionFragment.binding;
                        if (storageSelectionBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        storageSelectionBinding2.contentView.setVisibility(View.GONE);
                        StorageSelectionBinding storageSelectionBinding3 = storageSelectionFragment.binding;
                        if (storageSelectionBinding3 != null) {
                            storageSelectionBinding3.recyclerView.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    StorageSelectionBinding storageSelectionBinding4 = storageSelectionFragment.binding;
                    if (storageSelectionBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    storageSelectionBinding4.emptyView.setVisibility(View.GONE);
                    StorageSelectionBinding storageSelectionBinding5 = storageSelectionFragment.binding;
                    if (storageSelectionBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    storageSelectionBinding5.contentView.setVisibility(View.VISIBLE);
                    StorageSelectionBinding storageSelectionBinding6 = storageSelectionFragment.binding;
                    if (storageSelectionBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    storageSelectionBinding6.recyclerView.setVisibility(View.VISIBLE);
                    // Only a non-empty list reaches here: the visibilities are reversed and
                    // mediaList is passed to bindThumbnails.
                    storageSelectionFragment.bindThumbnails(storageSelectionFragment.mediaList);
                    return;
                }
                if (iD4 != 1) {
                    if (iD4 != 2) {
                        return;
                    }
                    AppUtils.INSTANCE.showLoadingDialog(storageSelectionFragment.requireContext());
                    return;
                }
                // Code 1 shows a toast only for the network-down text. Any other failure is only
                // logged, using the message from the response body rather than resource.message,
                // or null when there is no body.
                AppUtils.INSTANCE.dismissDialog();
                if (Intrinsics.areEqual(resource4.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                    Toast.makeText(storageSelectionFragment.requireContext(), storageSelectionFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                GetPaginatedMedia getPaginatedMedia4 = (GetPaginatedMedia) resource4.data;
                if (getPaginatedMedia4 != null) {
                    str = getPaginatedMedia4.getMessage();
                }
                Logger.logMessage("message: ", str, "**********");
                return;
            case 14:
                VerifyPhoneFragment verifyPhoneFragment = (VerifyPhoneFragment) this.target;
                Resource resource5 = (Resource) obj;
                Intrinsics.checkNotNullParameter(verifyPhoneFragment, "this$0");
                int iD5 = StatusMapper.ordinal(resource5.status);
                if (iD5 == 0) {
                    // Code 0 sends an OTP request for the current text of phoneInput; if getText
                    // returns null, String.valueOf turns it into the string null.
                    VerifyPhoneViewModel viewModel = verifyPhoneFragment.getViewModel();
                    ChangePasswordBinding changePasswordBinding = verifyPhoneFragment.binding;
                    if (changePasswordBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    String string = String.valueOf(((AppCompatEditText) changePasswordBinding.phoneInput).getText());
                    // Without a connection no request is made; mutableOtpResult receives a
                    // Resource with code 2, no data and the network-down text.
                    if (!viewModel.networkHelper.isNetworkConnected()) {
                        viewModel.mutableOtpResult.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
                        return;
                    } else {
                        // Before sending, a Resource with code 3 and no data or message is posted;
                        // then the phone number goes into the body map under phone_number, along
                        // with the shared headers.
                        viewModel.mutableOtpResult.setValue(new Resource<>(3, null, null));
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone_number", string);
                        SendOtpRequestCoroutineKt.sendOtpRequestCoroutine(viewModel, AppUtils.INSTANCE.getHeaders(), map);
                        return;
                    }
                }
                // Only codes 0 and 1 are handled here, so there is no loading state in this
                // branch.
                if (iD5 != 1) {
                    return;
                }
                if (Intrinsics.areEqual(resource5.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                    Toast.makeText(verifyPhoneFragment.requireContext(), verifyPhoneFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                Logger.logMessage("message: ", resource5.message, "**********");
                ChangePasswordBinding changePasswordBinding2 = verifyPhoneFragment.binding;
                if (changePasswordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((AppCompatEditText) changePasswordBinding2.phoneInput).setError(resource5.message);
                ChangePasswordBinding changePasswordBinding3 = verifyPhoneFragment.binding;
                if (changePasswordBinding3 != null) {
                    ((AppCompatEditText) changePasswordBinding3.phoneInput).requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 15:
                VideosFragment videosFragment = (VideosFragment) this.target;
                Resource resource6 = (Resource) obj;
                Intrinsics.checkNotNullParameter(videosFragment, "this$0");
                int iD6 = StatusMapper.ordinal(resource6.status);
                if (iD6 == 0) {
                    GetPaginatedMedia getPaginatedMedia6 = (GetPaginatedMedia) resource6.data;
                    Data data3;
                    // totalItems is read and set before results is cleared. A missing response or
                    // data object throws here before any change, but when only the result list is
                    // missing, totalItems is already updated and results already emptied when
                    // checkNotNull throws.
                    Integer total2 = (getPaginatedMedia6 == null || (data3 = getPaginatedMedia6.getData()) == null) ? null : data3.getTotal();
                    Intrinsics.checkNotNull(total2);
                    videosFragment.totalItems = total2;
                    videosFragment.results.clear();
                    List<Results> list4 = videosFragment.results;
                    GetPaginatedMedia getPaginatedMedia7 = (GetPaginatedMedia) resource6.data;
                    Data data2;
                    ArrayList<Results> results4 = (getPaginatedMedia7 == null || (data2 = getPaginatedMedia7.getData()) == null) ? null : data2.getResults();
                    Intrinsics.checkNotNull(results4);
                    // The list object is kept and refilled in place, so any holder of the same
                    // reference sees the new page.
                    list4.addAll(results4);
                    RecyclerView.Adapter e_2Var = videosFragment.videosAdapter;
                    if (e_2Var != null) {
                        e_2Var.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
                        throw null;
                    }
                }
                if (iD6 != 1) {
                    return;
                }
                // Same handling as the storage branch: the network-down text shows a toast, and
                // any other failure only logs the body's message.
                if (Intrinsics.areEqual(resource6.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                    Toast.makeText(videosFragment.requireContext(), videosFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                GetPaginatedMedia getPaginatedMedia8 = (GetPaginatedMedia) resource6.data;
                if (getPaginatedMedia8 != null) {
                    str = getPaginatedMedia8.getMessage();
                }
                Logger.logMessage("message: ", str, "**********");
                return;
            default:
                // Handles every kind outside 8 to 15.
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                Resource resource7 = (Resource) obj;
                Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                int iD7 = StatusMapper.ordinal(resource7.status);
                if (iD7 == 0) {
                    UserResponse userResponse = (UserResponse) resource7.data;
                    User user;
                    ArrayList<UserHasRole> userHasRoles;
                    UserHasRole userHasRole;
                    Role role;
                    String roleName;
                    // The role is read only from the first role entry. An empty role list leaves
                    // the role null and reaches the no-access path.
                    if (userResponse != null && (user = userResponse.getData()) != null && (userHasRoles = user.getUserHasRole()) != null && !userHasRoles.isEmpty()
                            && (userHasRole = userHasRoles.get(0)) != null && (role = userHasRole.getRole()) != null) {
                        roleName = role.getRole();
                    } else {
                        roleName = null;
                    }
                    // Any role other than exactly user, including null, logs out, dismisses the
                    // dialog and shows a no-access message dialog.
                    if (!Intrinsics.areEqual(roleName, "user")) {
                        welcomeFragment.logout();
                        AppUtils appUtils2 = AppUtils.INSTANCE;
                        appUtils2.dismissDialog();
                        appUtils2.showMessageDialog(welcomeFragment.requireContext(), "You don't have access to this app.");
                        return;
                    }
                    UserResponse userResponse2 = (UserResponse) resource7.data;
                    User user2;
                    boolean profileCompleted;
                    if (userResponse2 != null && (user2 = userResponse2.getData()) != null) {
                        // Counts as completed only when the value equals Boolean.TRUE, so a null
                        // flag counts as false; launcherAccess below is read the same way.
                        profileCompleted = Intrinsics.areEqual(user2.getProfileCompleted(), Boolean.TRUE);
                    } else {
                        profileCompleted = false;
                    }
                    Context context;
                    int messageRes;
                    // Example: role user, profileCompleted TRUE and launcherAccess null leads to
                    // logout and the access_launcher toast, while profileCompleted null leads to
                    // logout and the complete_account toast.
                    if (profileCompleted) {
                        boolean launcherAccess = false;
                        UserResponse userResponse3 = (UserResponse) resource7.data;
                        if (userResponse3 != null) {
                            User user3 = userResponse3.getData();
                            if (user3 != null) {
                                launcherAccess = Intrinsics.areEqual(user3.getLauncherAccess(), Boolean.TRUE);
                            }
                        }
                        // Only this path skips logout; it calls loginWithEmail with deviceId and
                        // does not dismiss the loading dialog here.
                        if (launcherAccess) {
                            LoginViewModel viewModel2 = welcomeFragment.getViewModel();
                            String deviceId = welcomeFragment.deviceId;
                            if (deviceId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                                throw null;
                            }
                            viewModel2.loginWithEmail(deviceId);
                            return;
                        }
                        welcomeFragment.logout();
                        AppUtils.INSTANCE.dismissDialog();
                        context = welcomeFragment.requireContext();
                        messageRes = R.string.access_launcher;
                    } else {
                        welcomeFragment.logout();
                        AppUtils.INSTANCE.dismissDialog();
                        context = welcomeFragment.requireContext();
                        messageRes = R.string.complete_account;
                    }
                    // Both refusal paths share this long toast; only the string resource differs.
                    Toast.makeText(context, welcomeFragment.getString(messageRes), Toast.LENGTH_LONG).show();
                    return;
                }
                if (iD7 != 1) {
                    return;
                }
                // Code 1 logs out before reporting the message; no other branch calls logout on
                // failure.
                welcomeFragment.logout();
                AppUtils.INSTANCE.dismissDialog();
                if (Intrinsics.areEqual(resource7.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                    Toast.makeText(welcomeFragment.requireContext(), welcomeFragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Log.d("**********", "message: " + resource7.message);
                    ResourceStrings.makeToast(resource7.message, welcomeFragment.requireContext(), 0).show();
                    return;
                }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
