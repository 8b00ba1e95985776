/*
 * Serves as the observer for five kinds of HomeFragment updates, with caseId choosing which one at
 * construction. Case 0 copies an item list into the fragment and its adapter. Case 1 applies
 * allowed apps from a server Resource to the static app drawer controller and builds the drawer
 * view the first time. Cases 2 and 4 reload app info for the stored profile, remove the stored
 * removed app, and reset a boolean flag on the app. Case 3 drops an uninstalled package from the
 * drawer grid and from home pages and folders. Any other id reloads app info after a successful
 * Resource. Every branch writes shared fragment fields or static HomeFragment state.
 */
package app.home;

import android.view.View;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.bootstrap.AppEnvironment;
import app.databinding.HomeBinding;
import app.drawer.AppDrawerGrid;
import app.home.drag.DrawerStateListener;
import app.home.drag.HomeItemActions;
import app.model2.AllowedApp;
import app.model2.AllowedAppsResponse;
import app.model3.LauncherItem;
import app.model3.ResolvedApp;
import app.network.Resource;
import app.network.StatusMapper;
import app.allapps.HomeDbHelper;
import app.popup.PreferenceStore;
import app.popup.ConfigStore;
import adapters.AllowedAppsAdapter;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.custom_views.widget.AppDrawerPage;
import com.ralvemex.app.ui.apps.AppsViewModel;
import com.ralvemex.app.ui.home.HomeFragment;
import com.ralvemex.app.ui.home.home_parts.AppDrawerController;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeDataObserver implements Observer {
    /**
     * Fixed per instance. Values 0 to 4 pick the matching case, and any other value goes to the
     * default branch.
     */
    public final int caseId;
    public final HomeFragment fragment;

    public HomeDataObserver(HomeFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (caseId) {
            case 0:
                {
                    // Allowed app list changed
                    HomeFragment fragment = this.fragment;
                    // Unchecked cast: the observed value must be a List, or ClassCastException is
                    // thrown.
                    List list = (List) o;
                    HomeFragment.Companion companion = HomeFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Both lists are cleared and refilled from the same emitted list, so they
                    // start with equal contents. Only unmodifiedItems is passed to the adapter.
                    fragment.items.clear();
                    fragment.unmodifiedItems.clear();
                    fragment.items.addAll(list);
                    fragment.unmodifiedItems.addAll(list);
                    // The fragment field named preferenceStore holds the adapter here. If it is
                    // unset, UninitializedPropertyAccessException is thrown before setItems.
                    AllowedAppsAdapter allowedAppsAdapter = fragment.preferenceStore;
                    if (allowedAppsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allowedAppsAdapter");
                        throw null;
                    }
                    allowedAppsAdapter.setItems(fragment.unmodifiedItems);
                    return;
                }
            case 1:
                {
                    // Allowed apps loaded from the server
                    HomeFragment fragment = this.fragment;
                    Resource resource = (Resource) o;
                    HomeFragment.Companion companion = HomeFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The mapped status picks the branch: 0 handles success, 1 handles an error,
                    // and any other value returns with no action.
                    int state = StatusMapper.ordinal(resource.status);
                    if (state != 0) {
                        if (state == 1) {
                            // Only this exact message shows the localized network toast. Any other
                            // error text is only logged.
                            if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Log.d("**********", Intrinsics.stringPlus("message: ", resource.message));
                            }
                        }
                    } else {
                        // The old list is emptied before the field is pointed at the list from the
                        // response.
                        fragment.appList.clear();
                        AllowedAppsResponse response = (AllowedAppsResponse) resource.data;
                        ArrayList<AllowedApp> allowedApps = response != null ? response.getData() : null;
                        // A missing response body leaves allowedApps null, and checkNotNull then
                        // throws NullPointerException.
                        Intrinsics.checkNotNull(allowedApps);
                        fragment.appList = allowedApps;
                        AppDrawerController drawerController = HomeFragment.appDrawerController;
                        // A missing controller also ends in NullPointerException at the next
                        // check, so the controller must exist before a successful result arrives.
                        Boolean bool = drawerController == null ? null : drawerController.initialized;
                        Intrinsics.checkNotNull(bool);
                        // Once the drawer is set up, a new result only refreshes data. Style 1
                        // (grid) also passes the controller's serverArray to the existing grid.
                        if (bool.booleanValue()) {
                            AppDrawerController listController = HomeFragment.appDrawerController;
                            if (listController != null) {
                                listController.setAllowedAppsFromServerList(fragment.appList);
                            }
                            AppDrawerController gridController = HomeFragment.appDrawerController;
                            if (gridController != null && gridController.drawerStyle == 1) {
                                AppDrawerGrid appDrawerGrid = gridController.appDrawerGrid;
                                if (appDrawerGrid != null) {
                                    appDrawerGrid.setServerArray(gridController.serverArray);
                                }
                            }
                        } else {
                            AppDrawerController listController = HomeFragment.appDrawerController;
                            if (listController != null) {
                                listController.setAllowedAppsFromServerList(fragment.appList);
                            }
                            AppDrawerController setupController = HomeFragment.appDrawerController;
                            // Setup is skipped in edit mode. The list is still handed over above,
                            // and the callback and button changes below still run.
                            if (setupController != null && !setupController.isInEditMode()) {
                                LayoutInflater from = LayoutInflater.from(setupController.getContext());
                                ConfigStore configStore = AppEnvironment.getDefaultConfigStore();
                                // Each nested SharedPreferences array holds the result of the
                                // previous getPreferences call. The final lookup falls back to "1"
                                // when the key is absent.
                                SharedPreferences[] noPreferences = new SharedPreferences[0];
                                String styleKey = configStore.context.getString(R.string.pref_key__drawer_style);
                                SharedPreferences[] firstPreferences = {configStore.getPreferences(noPreferences)};
                                String drawerStyle = Integer.toString(1);
                                SharedPreferences[] secondPreferences = {configStore.getPreferences(firstPreferences)};
                                try {
                                    drawerStyle = configStore.getPreferences(secondPreferences).getString(styleKey, drawerStyle);
                                } catch (ClassCastException ignored) {
                                    // A non-string stored value keeps the default style
                                }
                                // A stored value that is not numeric makes Integer.valueOf throw
                                // NumberFormatException. Example: "2" gives style 2, which
                                // inflates an AppDrawerPage, while "1" builds the grid.
                                setupController.drawerStyle = Integer.valueOf(drawerStyle);
                                // The controller starts hidden; the drawer view is added but not
                                // shown here.
                                setupController.setVisibility(View.GONE);
                                if (setupController.drawerStyle != 1) {
                                    AppDrawerPage appDrawerPage = (AppDrawerPage) from.inflate(R.layout.view_app_drawer_page, setupController, false);
                                    setupController.drawerPage = appDrawerPage;
                                    setupController.addView(appDrawerPage);
                                } else {
                                    // The grid is created only if none exists yet, and it gets the
                                    // controller's serverArray.
                                    if (setupController.appDrawerGrid == null) {
                                        AppDrawerGrid appDrawerGrid = new AppDrawerGrid(setupController.getContext(), setupController.serverArray);
                                        setupController.appDrawerGrid = appDrawerGrid;
                                        setupController.addView(appDrawerGrid);
                                    }
                                }
                                // Setting this sends later successful results through the refresh
                                // branch above, so the setup runs once per controller.
                                setupController.initialized = true;
                            }
                            final DrawerStateListener drawerStateListener = new DrawerStateListener(fragment);
                            AppDrawerController appDrawerController = HomeFragment.appDrawerController;
                            Log.e("*************", Intrinsics.stringPlus("initAppDrawer: ", true));
                            // No null check is needed here: the check above already threw if the
                            // controller was missing.
                            appDrawerController.setCallBack(drawerStateListener);
                            HomeBinding homeBinding = fragment.binding;
                            if (homeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // Only on first setup: the progress view is hidden and the retry
                            // button is shown.
                            homeBinding.progressView.setVisibility(View.INVISIBLE);
                            HomeBinding homeBinding2 = fragment.binding;
                            if (homeBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            homeBinding2.retryButton.setVisibility(View.VISIBLE);
                        }
                        HomeBinding homeBinding3 = fragment.binding;
                        if (homeBinding3 != null) {
                            // Every successful result, first or later, installs a new retry click
                            // listener of kind 1.
                            homeBinding3.retryButton.setOnClickListener(new HomeClickListener(fragment, 1));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    return;
                }
            case 2:
                {
                    HomeFragment fragment = this.fragment;
                    Boolean bool = (Boolean) o;
                    HomeFragment.Companion companion = HomeFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                        // stringPlus with an empty prefix turns a null profile id into the text
                        // "null" rather than throwing, unlike case 4.
                        fragment.getAppsViewModel().loadAppInfo(Intrinsics.stringPlus("", fragment.getMyPreference().getProfileId()));
                        PreferenceStore myPreference = fragment.getMyPreference();
                        // The stored id of the removed app is required. If none was saved,
                        // checkNotNull throws NullPointerException before the grid is touched.
                        String appId = myPreference.preferences.getString(myPreference.appRemovedIdKey, null);
                        Intrinsics.checkNotNull(appId);
                        fragment.removeAppFromGrid(appId);
                        SimiApp app = SimiApp.Companion.getInstance();
                        MutableLiveData<Boolean> liveData = null;
                        if (app != null) {
                            liveData = app.deviceRegistered;
                        }
                        if (liveData == null) {
                            return;
                        } else {
                            // Resetting the flag to FALSE emits again, but that value fails the
                            // TRUE check and does nothing. A single TRUE therefore triggers one
                            // reload.
                            liveData.setValue(Boolean.FALSE);
                            return;
                        }
                    }
                    return;
                }
            case 3:
                {
                    // An app was removed: drop it from the drawer and from the home pages
                    HomeFragment fragment = this.fragment;
                    String pkgName = (String) o;
                    HomeFragment.Companion companion = HomeFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A null package name throws NullPointerException here. An empty one is
                    // ignored by the length check below.
                    Intrinsics.checkNotNullExpressionValue(pkgName, "packageName");
                    if (pkgName.length() > 0) {
                        CharSequence appLabel = "";
                        // Collects every drawer app except the removed package. It stays empty if
                        // there is no controller, grid or filtered list.
                        final ArrayList remainingApps = new ArrayList();
                        AppDrawerController drawerController = HomeFragment.appDrawerController;
                        if (drawerController != null) {
                            AppDrawerGrid drawerGrid = drawerController.appDrawerGrid;
                            if (drawerGrid != null) {
                                List<ResolvedApp> apps = drawerGrid.filteredApps;
                                if (apps != null) {
                                    // One pass does both jobs: a matching entry gives its label
                                    // (if several match, the last wins), and each non-matching
                                    // entry is kept. Example: apps a, b, c with package b give b's
                                    // label and keep a and c. With no match the label stays empty
                                    // and all apps are kept.
                                    for (ResolvedApp it : apps) {
                                        String currentPackage = it.packageName;
                                        Intrinsics.checkNotNullExpressionValue(currentPackage, "it._packageName");
                                        if (currentPackage.contentEquals(pkgName)) {
                                            appLabel = it.label;
                                            Intrinsics.checkNotNullExpressionValue(appLabel, "it._label");
                                        }
                                        String packageToKeep = it.packageName;
                                        Intrinsics.checkNotNullExpressionValue(packageToKeep, "it._packageName");
                                        if (!packageToKeep.contentEquals(pkgName)) {
                                            remainingApps.add(it);
                                        }
                                    }
                                }
                            }
                        }
                        AppDrawerController updatedController = HomeFragment.appDrawerController;
                        if (updatedController != null) {
                            AppDrawerGrid updatedGrid = updatedController.appDrawerGrid;
                            if (updatedGrid != null) {
                                updatedGrid.updateAdapter(remainingApps, Boolean.FALSE);
                            }
                        }
                        // Removal goes through the fragment returned by the companion, not through
                        // this observer's fragment.
                        HomeItemActions favoriteHelper = new HomeItemActions(HomeFragment.companion.getHomeFragment());
                        HomeDbHelper homePages = HomeFragment.pageItems;
                        // The static page store must be set, or checkNotNull throws
                        // NullPointerException.
                        Intrinsics.checkNotNull(homePages);
                        ArrayList<List<LauncherItem>> itemsByPage = (ArrayList) homePages.getItemsByPage();
                        // Page and item counts are read once before the loops, so the lists are
                        // indexed by position and pageIndex is the page number later given to
                        // updateItem.
                        int pageCount = itemsByPage.size();
                        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                            List<LauncherItem> items = itemsByPage.get(pageIndex);
                            int itemCount = items.size();
                            for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                                LauncherItem item = items.get(itemIndex);
                                if (item != null) {
                                    List<LauncherItem> children = item.children;
                                    // An entry with no children is a single home item. An entry
                                    // with children is handled as a folder in the else branch.
                                    if (children == null || children.isEmpty()) {
                                        String itemLabel = item.name;
                                        Intrinsics.checkNotNullExpressionValue(itemLabel, "item._label");
                                        // Names are compared in lower case using the default
                                        // locale, so "Maps" and "maps" match. A partial name does
                                        // not match.
                                        String itemLabelLower = itemLabel.toLowerCase();
                                        Intrinsics.checkNotNullExpressionValue(itemLabelLower, "this as java.lang.String).toLowerCase()");
                                        String appLabelLower = appLabel.toString().toLowerCase();
                                        Intrinsics.checkNotNullExpressionValue(appLabelLower, "this as java.lang.String).toLowerCase()");
                                        if (itemLabelLower.contentEquals(appLabelLower)) {
                                            favoriteHelper.removeHomeItem(item);
                                            // Off the home screen on the server too, so a reinstall does not place it again.
                                            fragment.getAppsViewModel().removeAppFromHomeOnServer(item.label);
                                        }
                                    } else {
                                        List<LauncherItem> groupItems = item.children;
                                        // The loop walks a copy of the children, so removing from
                                        // groupItems inside the loop does not shift the indexes
                                        // being read.
                                        List<LauncherItem> groupItemsToRemove = new ArrayList<>();
                                        Intrinsics.checkNotNullExpressionValue(groupItems, "groupItems");
                                        groupItemsToRemove.addAll(groupItems);
                                        int childIndex = 0;
                                        int childCount = groupItemsToRemove.size();
                                        while (childIndex < childCount) {
                                            LauncherItem groupItem = groupItemsToRemove.get(childIndex);
                                            childIndex++;
                                            String groupLabel = groupItem.name;
                                            Intrinsics.checkNotNullExpressionValue(groupLabel, "groupItem._label");
                                            String groupLabelLower = groupLabel.toLowerCase();
                                            Intrinsics.checkNotNullExpressionValue(groupLabelLower, "this as java.lang.String).toLowerCase()");
                                            String appLabelLower = appLabel.toString().toLowerCase();
                                            Intrinsics.checkNotNullExpressionValue(appLabelLower, "this as java.lang.String).toLowerCase()");
                                            if (groupLabelLower.contentEquals(appLabelLower)) {
                                                // For each matching child, the folder entry itself
                                                // is passed to removeHomeItem, and the child is
                                                // removed from the folder's list and from the home
                                                // screen on the server.
                                                favoriteHelper.removeHomeItem(item);
                                                groupItems.remove(groupItem);
                                                fragment.getAppsViewModel().removeAppFromHomeOnServer(groupItem.label);
                                            }
                                        }
                                        // A folder that still has children is written back to its
                                        // own page. An emptied folder is not updated.
                                        if (groupItems.size() > 0) {
                                            // The trimmed children are stored on the folder before
                                            // the page is updated, so updateItem writes the
                                            // shortened list.
                                            item.children = groupItems;
                                            HomeFragment.Companion pagesCompanion = HomeFragment.companion;
                                            pagesCompanion.getPages().updateItem(item, pageIndex);
                                        }
                                    }
                                }
                            }
                        }
                        // Handled once: a later launcher start does not see this package again.
                        SimiApp.Companion.getInstance().userNameLive.postValue("");
                    }
                    return;
                }
            case 4:
                {
                    HomeFragment fragment = this.fragment;
                    Boolean bool = (Boolean) o;
                    HomeFragment.Companion companion = HomeFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                        // Unlike case 2, a null profile id throws NullPointerException here
                        // instead of becoming the text "null".
                        AppsViewModel appsViewModel = fragment.getAppsViewModel();
                        String profileId = fragment.getMyPreference().getProfileId();
                        Intrinsics.checkNotNull(profileId);
                        appsViewModel.loadAppInfo(profileId);
                        PreferenceStore myPreference = fragment.getMyPreference();
                        // The removed app's stored id is required, as in case 2, or checkNotNull
                        // throws NullPointerException.
                        String appId = myPreference.preferences.getString(myPreference.appRemovedIdKey, null);
                        Intrinsics.checkNotNull(appId);
                        fragment.removeAppFromGrid(appId);
                        SimiApp app = SimiApp.Companion.getInstance();
                        MutableLiveData<Boolean> liveData = null;
                        if (app != null) {
                            liveData = app.refreshing;
                        }
                        if (liveData == null) {
                            return;
                        } else {
                            // Resetting refreshing to FALSE emits a value that fails the TRUE
                            // check, so the reload runs once per TRUE.
                            liveData.setValue(Boolean.FALSE);
                            return;
                        }
                    }
                    return;
                }
            default:
                {
                    HomeFragment fragment = this.fragment;
                    Resource resource = (Resource) o;
                    HomeFragment.Companion companion = HomeFragment.companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The same status mapping as case 1: 0 is success, 1 shows or logs the error,
                    // and other values do nothing.
                    int state = StatusMapper.ordinal(resource.status);
                    if (state != 0) {
                        if (state == 1) {
                            if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Log.d("**********", Intrinsics.stringPlus("message: ", resource.message));
                            }
                        }
                    } else {
                        Log.d("**********", "success: true");
                        fragment.getMyPreference().getProfileId();
                        // String.valueOf turns a null profile id into "null" rather than throwing,
                        // so the reload always runs on success.
                        fragment.getAppsViewModel().loadAppInfo(String.valueOf(fragment.getMyPreference().getProfileId()));
                    }
                    return;
                }
        }
    }
}
