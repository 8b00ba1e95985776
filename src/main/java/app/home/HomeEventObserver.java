/*
 * Dispatches LiveData values, with the constructor's kind choosing one branch of onChanged and the
 * type the value is cast to. Kinds 0 and 4 take a status Resource of allowed apps. They show a
 * loading dialog while pending; on success they find the app whose id matches the fragment's
 * selectedServerId and remove each home item or group child with its name, and kind 4 also prunes
 * appList and the drawer. Kinds 1 and 3 reload app info on TRUE and reset an application flag,
 * kind 2 acts on a non-empty string, and other kinds fill the country text views. All branches
 * work through the fragment's fields and HomeFragment's static members.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.apps.AppsViewModel;
import com.ralvemex.app.ui.home.HomeFragment;
import com.ralvemex.app.ui.home.home_parts.AppDrawerController;

import app.allapps.HomeDbHelper;
import covid.CovidCountry;
import model.CovidResponse;
import app.drawer.AppDrawerGrid;
import app.home.drag.HomeItemActions;
import app.model2.AllowedApp;
import app.model3.LauncherItem;
import app.network.Resource;
import app.network.StatusMapper;
import app.popup.AppUtils;
import utils.PopupHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HomeEventObserver implements Observer<Object> {
    /**
     * Fixes what onChanged casts the value to: a Resource of allowed-app lists for 0 and 4, a
     * Boolean for 1 and 3, a String for 2, and a Resource of the country response for any other
     * number. A value of the wrong type throws ClassCastException at the cast.
     */
    public final int kind;
    /**
     * appList and selectedServerId on this fragment drive kinds 0 and 4, and its binding drives
     * the default kind.
     */
    public final HomeFragment fragment;

    public HomeEventObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                HomeFragment fragment = this.fragment;
                Resource<List<AllowedApp>> resource = (Resource<List<AllowedApp>>) value;
                // A mapped status of 2 shows the loading dialog, 0 runs the success path and 1 the
                // failure path. Any other mapped value falls through and nothing happens.
                switch (StatusMapper.ordinal(resource.status)) {
                    case 2: {
                        AppUtils instance = AppUtils.INSTANCE;
                        Context context = fragment.requireContext();
                        instance.showLoadingDialog(context);
                        break;
                    }
                    case 0: {
                        AppUtils.INSTANCE.dismissDialog();
                        // The chosen app is the first entry whose id, turned into a string, equals
                        // selectedServerId; for example, id 17 matches "17". A null entry compares
                        // as "null".
                        List<AllowedApp> list = fragment.appList;
                        // appName stays null when no entry matches.
                        Object appName = null;
                        for (AllowedApp app : list) {
                            if (Objects.equals(String.valueOf(app == null ? null : app.getId()), fragment.selectedServerId)) {
                                appName = app.getName();
                                break;
                            }
                        }
                        // Remove home items (or group children) labelled with the selected app's name
                        HomeItemActions actions = new HomeItemActions(HomeFragment.companion.getHomeFragment());
                        // Pages come from the static pageItems, and requireNonNull throws
                        // NullPointerException if it is unset.
                        HomeDbHelper pageItems = HomeFragment.pageItems;
                        Objects.requireNonNull(pageItems);
                        // getItemsByPage is cast to an ArrayList of pages, and the page count is
                        // read once before looping.
                        ArrayList<List<LauncherItem>> pages = (ArrayList<List<LauncherItem>>) pageItems.getItemsByPage();
                        int size = pages.size();
                        int i = 0;
                        while (i < size) {
                            // n is the page index, passed later to updateItemAt when a group on
                            // this page is rewritten.
                            int n = i++;
                            List<LauncherItem> items = pages.get(n);
                            List<LauncherItem> list2 = items;
                            int size2 = list2.size();
                            int i2 = 0;
                            while (i2 < size2) {
                                int j = i2++;
                                LauncherItem item = list2.get(j);
                                // Null slots in a page are skipped.
                                if (item != null) {
                                    List<LauncherItem> children = item.children;
                                    // An item without children is matched by its own name; an item
                                    // with children is a group, and its children are matched
                                    // instead.
                                    if (children == null || children.isEmpty()) {
                                        String lowerCase = item.name.toLowerCase();
                                        // Both sides are lowercased, so "Maps" matches "maps".
                                        // When no app matched, appName becomes "null" here, so
                                        // only an item named "null" in some case would match.
                                        String lowerCase2 = String.valueOf(appName).toLowerCase();
                                        if (lowerCase.contentEquals(lowerCase2)) {
                                            // Each match removes the item first and then reloads
                                            // app info for the profile. If the profile id is null,
                                            // requireNonNull throws only after the removal has
                                            // happened.
                                            actions.removeHomeItem(item);
                                            HomeFragment homeFragment = fragment;
                                            String serverId = homeFragment.getMyPreference().getProfileId();
                                            AppsViewModel appsViewModel = homeFragment.getAppsViewModel();
                                            Objects.requireNonNull(serverId);
                                            appsViewModel.loadAppInfo(serverId);
                                        }
                                    } else {
                                        List<LauncherItem> children2 = item.children;
                                        // Children are walked over a copy so that removing from
                                        // children2 inside the loop does not shift indices. For
                                        // children [A, B] with A matching, A leaves children2
                                        // while B is still read at index 1 of the copy.
                                        ArrayList<LauncherItem> arrayList = new ArrayList<>();
                                        arrayList.addAll(children2);
                                        int size3 = arrayList.size();
                                        int i3 = 0;
                                        while (i3 < size3) {
                                            int k = i3++;
                                            LauncherItem item2 = arrayList.get(k);
                                            String lowerCase3 = item2.name.toLowerCase();
                                            String lowerCase4 = String.valueOf(appName).toLowerCase();
                                            if (lowerCase3.contentEquals(lowerCase4)) {
                                                // A matching child removes the whole group item
                                                // through actions, drops that child from the group's
                                                // own list and reloads app info. This repeats once
                                                // for each matching child.
                                                actions.removeHomeItem(item);
                                                children2.remove(item2);
                                                HomeFragment homeFragment2 = fragment;
                                                String serverId2 = homeFragment2.getMyPreference().getProfileId();
                                                AppsViewModel appsViewModel2 = homeFragment2.getAppsViewModel();
                                                Objects.requireNonNull(serverId2);
                                                appsViewModel2.loadAppInfo(serverId2);
                                            }
                                        }
                                        // A group that still has children is written back and
                                        // redrawn on its own page. A group left
                                        // empty is not updated here.
                                        if (children2.size() > 0) {
                                            item.children = children2;
                                            HomeFragment.Companion companion = HomeFragment.companion;
                                            companion.getDesktop().updateItemAt(item, n);
                                        }
                                    }
                                }
                            }
                        }
                        // That app's Remove is settled: later answers (a folder's Remove, an uninstall) name no app.
                        fragment.selectedServerId = "";
                        break;
                    }
                    case 1: {
                        // On failure the dialog is dismissed. The exact network message gets the
                        // localized toast, any other message is only logged, and both cases clear
                        // the selection.
                        AppUtils.INSTANCE.dismissDialog();
                        if (Objects.equals(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("**********", "message: " + resource.message);
                        }
                        fragment.selectedServerId = "";
                        break;
                    }
                }
                return;
            }
            case 1: {
                HomeFragment fragment2 = (HomeFragment)fragment;
                MutableLiveData<Boolean> mutableLiveData = null;
                // Only Boolean.TRUE acts; FALSE or null leaves everything untouched.
                Boolean bool = (Boolean)value;
                if (Boolean.TRUE.equals(bool)) {
                    // String.valueOf turns a null profile id into "null" rather than throwing,
                    // unlike kind 3.
                    fragment2.getAppsViewModel().loadAppInfo(String.valueOf(fragment2.getMyPreference().getProfileId()));
                    SimiApp instance = SimiApp.Companion.getInstance();
                    if (instance != null) {
                        // After the reload, syncing on the application instance is set back to
                        // FALSE, so the next value this observer sees does not trigger another
                        // reload. setValue is a main-thread LiveData call, matching where
                        // observers are notified.
                        mutableLiveData = instance.syncing;
                    }
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(Boolean.FALSE);
                    }
                }
                return;
            }
            case 2: {
                HomeFragment fragment3 = (HomeFragment)fragment;
                String str = (String)value;
                // An empty string is ignored. A non-empty one refreshes the system apps, dismisses
                // the popup for this context, and then reloads app info for the profile.
                if (str.length() > 0) {
                    fragment3.getAppsViewModel().getSystemApps();
                    PopupHelper.of(fragment3.requireContext()).dismiss();
                    fragment3.getAppsViewModel().loadAppInfo(String.valueOf(fragment3.getMyPreference().getProfileId()));
                    return;
                }
                return;
            }
            case 3: {
                HomeFragment fragment4 = (HomeFragment)fragment;
                MutableLiveData<Boolean> mutableLiveData2 = null;
                Boolean bool2 = (Boolean)value;
                // Works like kind 1 but resets dialogShown instead of syncing. A null profile id
                // throws before the reload and leaves dialogShown unchanged.
                if (Boolean.TRUE.equals(bool2)) {
                    AppsViewModel appsViewModel3 = fragment4.getAppsViewModel();
                    String serverId3 = fragment4.getMyPreference().getProfileId();
                    Objects.requireNonNull(serverId3);
                    appsViewModel3.loadAppInfo(serverId3);
                    SimiApp instance2 = SimiApp.Companion.getInstance();
                    if (instance2 != null) {
                        mutableLiveData2 = instance2.dialogShown;
                    }
                    if (mutableLiveData2 != null) {
                        mutableLiveData2.setValue(Boolean.FALSE);
                    }
                }
                return;
            }
            case 4: {
                HomeFragment fragment5 = this.fragment;
                // Follows the same status flow as kind 0, but also prunes appList and the drawer,
                // and does not reload app info after each home removal.
                Resource<List<AllowedApp>> resource2 = (Resource<List<AllowedApp>>) value;
                switch (StatusMapper.ordinal(resource2.status)) {
                    case 2: {
                        AppUtils instance3 = AppUtils.INSTANCE;
                        Context context2 = fragment5.requireContext();
                        instance3.showLoadingDialog(context2);
                        break;
                    }
                    case 0: {
                        AppUtils.INSTANCE.dismissDialog();
                        Log.e("", "");
                        List<AllowedApp> list3 = fragment5.appList;
                        Object appName2 = null;
                        for (AllowedApp app2 : list3) {
                            if (Objects.equals(String.valueOf(app2 == null ? null : app2.getId()), fragment5.selectedServerId)) {
                                // The match is removed from appList inside the for-each. The break
                                // right after stops iteration before the modified list is read
                                // again, which a fail-fast iterator would reject with
                                // ConcurrentModificationException.
                                fragment5.appList.remove(app2);
                                appName2 = app2.getName();
                                break;
                            }
                        }
                        AppDrawerController controller = HomeFragment.appDrawerController;
                        if (controller != null) {
                            // The drawer's own list loses it too, so a later reload does not bring it back.
                            controller.setAllowedAppsFromServerList(fragment5.appList);
                            AppDrawerGrid grid = controller.appDrawerGrid;
                            if (grid != null) {
                                grid.setServerArray(fragment5.appList);
                            }
                        }
                        HomeItemActions actions2 = new HomeItemActions(HomeFragment.companion.getHomeFragment());
                        HomeDbHelper pageItems2 = HomeFragment.pageItems;
                        Objects.requireNonNull(pageItems2);
                        ArrayList<List<LauncherItem>> pages2 = (ArrayList<List<LauncherItem>>) pageItems2.getItemsByPage();
                        int size4 = pages2.size();
                        int i4 = 0;
                        while (i4 < size4) {
                            int n2 = i4++;
                            List<LauncherItem> items2 = pages2.get(n2);
                            List<LauncherItem> list4 = items2;
                            int size5 = list4.size();
                            int i6 = 0;
                            while (i6 < size5) {
                                int n3 = i6++;
                                LauncherItem item3 = list4.get(n3);
                                if (item3 != null) {
                                    List<LauncherItem> children7 = item3.children;
                                    if (children7 == null || children7.isEmpty()) {
                                        String lowerCase5 = item3.name.toLowerCase();
                                        String lowerCase6 = String.valueOf(appName2).toLowerCase();
                                        if (lowerCase5.contentEquals(lowerCase6)) {
                                            // A plain item with the app's name is removed, with no
                                            // app info reload here.
                                            actions2.removeHomeItem(item3);
                                        }
                                    } else {
                                        List<LauncherItem> children8 = item3.children;
                                        ArrayList arrayList2 = new ArrayList();
                                        arrayList2.addAll(children8);
                                        int size6 = arrayList2.size();
                                        int n4 = 0;
                                        while (n4 < size6) {
                                            int l = n4++;
                                            LauncherItem groupItem = (LauncherItem)arrayList2.get(l);
                                            String lowerCase7 = groupItem.name.toLowerCase();
                                            String lowerCase8 = String.valueOf(appName2).toLowerCase();
                                            if (lowerCase7.contentEquals(lowerCase8)) {
                                                // Each matching child removes the group item and
                                                // drops the child from the group's list, as in kind
                                                // 0 but without the reload.
                                                actions2.removeHomeItem(item3);
                                                children8.remove(groupItem);
                                            }
                                        }
                                        if (children8.size() > 0) {
                                            item3.children = children8;
                                            HomeFragment.Companion companion2 = HomeFragment.companion;
                                            companion2.getDesktop().updateItemAt(item3, n2);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 1: {
                        AppUtils.INSTANCE.dismissDialog();
                        if (Objects.equals(resource2.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                            Toast.makeText(fragment5.requireContext(), fragment5.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                            // Only the network message clears the selection on this path.
                            fragment5.selectedServerId = "";
                        } else {
                            // Any failure other than the network message takes selectedServerId
                            // off the home screen on the server instead.
                            fragment5.getAppsViewModel().removeAppFromHomeOnServer(fragment5.selectedServerId);
                        }
                        break;
                    }
                }
                return;
            }
            default: {
                HomeFragment fragment6 = this.fragment;
                // Default kind: a status Resource of the country response drives the progress bar
                // and the four country text views.
                Resource<CovidResponse> resource3 = (Resource<CovidResponse>) value;
                switch (StatusMapper.ordinal(resource3.status)) {
                    case 2:
                        // The progress bar is shown while loading and hidden for every other status.
                        fragment6.binding.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case 0: {
                        fragment6.binding.progressBar.setVisibility(View.INVISIBLE);
                        // If the data is null or has no country list, countries stays null and
                        // requireNonNull throws NullPointerException.
                        CovidResponse covidResponse = (CovidResponse)resource3.data;
                        List<CovidCountry> countries = null;
                        if (covidResponse != null) {
                            countries = covidResponse.getCountries();
                        }
                        Objects.requireNonNull(countries);
                        for (CovidCountry covidCountry : countries) {
                            // Kotlin's equals with ignoreCase false is an exact, case-sensitive,
                            // null-tolerant match on "Australia". The loop does not stop at a
                            // match, so a later entry with the same name would overwrite the
                            // texts.
                            if (kotlin.text.StringsKt.equals(covidCountry.getCountry(), "Australia", false)) {
                                TextView countryText = fragment6.binding.countryText;
                                // Each text view is null-checked before its text is set, so a
                                // missing view skips only that field.
                                if (countryText != null) {
                                    countryText.setText(covidCountry.getCountry());
                                }
                                TextView casesText = fragment6.binding.casesText;
                                if (casesText != null) {
                                    casesText.setText(String.valueOf(covidCountry.getCases()));
                                }
                                TextView deathsText = fragment6.binding.deathsText;
                                if (deathsText != null) {
                                    deathsText.setText(String.valueOf(covidCountry.getDeaths()));
                                }
                                TextView recoveredText = fragment6.binding.recoveredText;
                                if (recoveredText != null) {
                                    recoveredText.setText(String.valueOf(covidCountry.getRecovered()));
                                }
                            }
                        }
                        break;
                    }
                    case 1: {
                        // Failure hides the progress bar. A message other than the network one is
                        // logged and also toasted raw, and "" + message shows "null" for a null
                        // message.
                        fragment6.binding.progressBar.setVisibility(View.INVISIBLE);
                        if (Objects.equals(resource3.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                            Toast.makeText(fragment6.requireContext(), fragment6.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("**********", "message: " + resource3.message);
                            Toast.makeText(fragment6.requireContext(), "" + resource3.message, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                }
                return;
            }
        }
    }
}
