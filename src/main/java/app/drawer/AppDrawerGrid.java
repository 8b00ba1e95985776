/*
 * Shows the drawer as a grid of icon tiles for the session's resolved apps that match a
 * server-supplied allowed list. A global layout listener starts the first sync. Syncing matches
 * each resolved app to an allowed entry, adds or removes its home-screen shortcut in the desktop
 * and the home table, and collects the matches into filteredApps. updateAdapter turns a list into
 * tiles with click and long-click handlers, while search narrows filteredApps without replacing
 * the static shownApps. The column count follows the orientation at construction and on
 * configuration change.
 */
package app.drawer;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.custom_views.widget.Desktop;
import com.ralvemex.app.ui.home.HomeFragment;

import app.allapps.HomeDbHelper;
import app.base.ItemTypeConverter;
import app.bootstrap.AppEnvironment;
import app.icons.IconStore;
import app.model2.AllowedApp;
import app.model3.LauncherItem;
import app.model3.ResolvedApp;
import app.popup.SessionConfig;
import app.popup.UiUtils;
import app.dragdrop.AppLongClickListener;
import app.dragdrop.DragZone;
import app.network.StatusMapper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class AppDrawerGrid extends FrameLayout {
    public RecyclerView recycler;
    public GridLayoutManager layoutManager;
    /**
     * FastAdapter item adapter holding one IconLabelItem per shown app.
     */
    public static class Adapter extends com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<IconLabelItem> {
    }
    public Adapter adapter;
    /**
     * Static, so every drawer instance shares it: the last unfiltered list given to updateAdapter,
     * also read by the layout listener and checked before orientation changes adjust the columns.
     */
    public static List<ResolvedApp> shownApps;
    /**
     * Server-supplied allowed entries; sync matches resolved apps against these by package name or
     * label.
     */
    public ArrayList<AllowedApp> allowedApps = new ArrayList<AllowedApp>();
    /**
     * Matched apps from the last sync; search filters this list, so it is empty until a sync has
     * run.
     */
    public List<ResolvedApp> filteredApps = new ArrayList<ResolvedApp>();

    public AppDrawerGrid(Context context, ArrayList<AllowedApp> allowedAppsList) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching, then added explicitly so the layout root becomes a child of
        // this frame.
        View view = inflater.inflate(R.layout.view_app_drawer_grid, this, false);
        addView(view);
        allowedApps = allowedAppsList;
        recycler = findViewById(R.id.recycler_view);
        layoutManager = new GridLayoutManager(
                getContext(), AppEnvironment.getDefaultConfigStore().getDrawerColumnCount());
        Log.e("*********","init : true");
        if(adapter==null)
        {
            adapter = new Adapter();
        }


        // Any orientation other than portrait, undefined included, gets the landscape column
        // count, replacing the count passed to the constructor above.
        if(getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            layoutManager.setSpanCount(AppEnvironment.getDefaultConfigStore().getDrawerColumnCountLandscape());
            adapter.notifyAdapterDataSetChanged();
        }
        else {
            layoutManager.setSpanCount(AppEnvironment.getDefaultConfigStore().getDrawerColumnCount());
            adapter.notifyAdapterDataSetChanged();
        }
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
        recycler.setDrawingCacheEnabled(true);

        // Syncing waits for the first layout pass; the listener removes itself after one run.
        getViewTreeObserver().addOnGlobalLayoutListener(new DrawerLayoutListener(this));
    }
    /**
     * Rebuilds filteredApps from the session's resolved apps and the allowed list, and keeps
     * home-screen shortcuts in step with each allowed entry's home-screen flag. A null or empty
     * resolved list leaves the grid empty, since filteredApps is cleared first and updateAdapter
     * still runs.
     */
    public final void syncAllowedApps() {
        SessionConfig apps = AppEnvironment.getCurrentSessionConfig();
        Context context = getContext();
        List<ResolvedApp> allowedAppsListFromServer = apps.resolvedApps;
        HomeFragment homeFragment = HomeFragment.instance;

        filteredApps.clear();
        if ((allowedAppsListFromServer != null) && (allowedAppsListFromServer.size() > 0)) {
            for (int i = 0; i<allowedAppsListFromServer.size(); i++){
                for (int j=0; j<allowedApps.size(); j++){
                    // Match by package name or by label, both ignoring case: a resolved app
                    // labelled "Maps" matches an allowed entry named "MAPS" even when the packages
                    // differ.
                    if (allowedAppsListFromServer.get(i).packageName.equalsIgnoreCase(allowedApps.get(j).getPackageName())
                            || allowedAppsListFromServer.get(i).label.toLowerCase().equalsIgnoreCase(allowedApps.get(j).getName().toLowerCase())){
                        Log.e("***********","allowedAppsListFromServer: "+allowedApps.get(j).getId()+" , "+allowedApps.get(j).getName());
                        allowedAppsListFromServer.get(i).profileName = allowedApps.get(j).getId().toString();
                        if (allowedApps.get(j).getIsOnHomeScreen()){
                            Log.e("***********","allowedAppsListFromServer: homeScreen = true");
                            // A shortcut is created only when none with this server id exists yet,
                            // so repeated syncs add no duplicates.
                            if (!HomeFragment.pageItems.hasServerId(allowedApps.get(j).getId())) {
                                ResolvedApp resolvedApp = allowedAppsListFromServer.get(i);
                                String serverID = allowedApps.get(j).getId().toString();
                                Log.e("serverID","database: "+HomeFragment.pageItems.getTableDump());
                                Desktop desktop = HomeFragment.desktop;
                                desktop.getPages();
                                LauncherItem item = LauncherItem.fromResolvedApp(resolvedApp);
                                // The item label carries the server id (the app's profileName),
                                // which is later written to the server_id column.

                                Point xyPositions = desktop.getCurrentPage().findFreeSpace(
                                        item.visibility, item.enabled);
                                // A null point means the current page has no free cell; the user
                                // gets a toast and nothing is stored or added.
                                if (xyPositions != null) {
                                    // The free cell's column and row are kept in badgeCount and
                                    // unreadCount, which are written below as the x and y columns.
                                    item.badgeCount = xyPositions.x;
                                    item.unreadCount = xyPositions.y;
                                    HomeDbHelper pageItems = HomeFragment.pageItems;
                                    int currentPage = desktop.getCurrentItem();
                                    // Looks for a home row whose time column equals the server id
                                    // for this profile: none means a new row is inserted, exactly
                                    // one is handed to replaceItem, and two or more change no
                                    // rows.
                                    Cursor cursor = HomeDbHelper.database.rawQuery(
                                            "SELECT * FROM home WHERE time = ? AND profile_id = ?",
                                            new String[]{serverID,
                                                    String.valueOf(HomeFragment.instance.profile.getProfileId())});
                                    if (cursor.getCount() == 0) {
                                        Log.i(HomeDbHelper.class.getName(),
                                                String.format("createItem: %s (ID: %d)", item.label, item.getRandomId()));
                                        ContentValues values = new ContentValues();
                                        values.put("time", item.getRandomId());
                                        values.put("type", ItemTypeConverter.toTypeName(item.type));
                                        values.put("label", item.name);
                                        values.put("x", Integer.valueOf(item.badgeCount));
                                        values.put("y", Integer.valueOf(item.unreadCount));
                                        values.put("profile_id", HomeFragment.instance.profile.getProfileId());
                                        // Ordinals 0 and 1 store the server id, an icon file and
                                        // the serialized intent; 2 stores child ids, 3 the width,
                                        // 4 height, visibility and enabled joined by '#'; any
                                        // other ordinal stores no data.
                                        int typeOrdinal = StatusMapper.ordinal(item.type);
                                        String data;
                                        if (typeOrdinal != 0 && typeOrdinal != 1) {
                                            if (typeOrdinal == 2) {
                                                // Groups store their children's ids separated by '#'
                                                String childIds = "";
                                                for (LauncherItem child : item.children) {
                                                    if (child != null) {
                                                        // Each id is followed by '#', so child ids 5 and 9
                                                        // give "5#9#" with a trailing separator.
                                                        childIds = childIds + child.getRandomId() + "#";
                                                    }
                                                }
                                                values.put("data", childIds);
                                            } else if (typeOrdinal == 3) {
                                                values.put("data", Integer.valueOf(item.width));
                                            } else if (typeOrdinal == 4) {
                                                data = item.height + "#" + item.visibility + "#" + item.enabled;
                                                values.put("data", data);
                                            }
                                        } else {
                                            values.put("server_id", item.label);
                                            Log.e("serverID", "serverID = " + item.name);
                                            // The icon bitmap is saved under the item's random id,
                                            // the same id written to the time column.
                                            IconStore.saveIcon(pageItems.context, IconStore.toBitmap(item.icon),
                                                    Integer.toString(item.getRandomId().intValue()));
                                            data = IconStore.intentToString(item.intent);
                                            values.put("data", data);
                                        }
                                        values.put("page", Integer.valueOf(currentPage));
                                        values.put("desktop", Integer.valueOf(1));
                                        values.put("state", Integer.valueOf(1));
                                        HomeDbHelper.database.insert("home", null, values);
                                    } else if (cursor.getCount() == 1) {
                                        pageItems.replaceItem(item, currentPage, 2);
                                    }
                                    // Closed on every path, including when two or more rows match.
                                    cursor.close();
                                    // The item is added to the visible page whether its row was
                                    // inserted, replaced or left alone.
                                    desktop.addItemToPage(item, desktop.getCurrentItem());
                                }
                                else
                                    UiUtils.showToast(HomeFragment.Companion.getLauncher().fragment.requireContext(),
                                            R.string.toast_not_enough_space);
                                Log.e("**********","item: " + item.getRandomId());
                            }
                        }
                        // Entry no longer wanted on the home screen: its shortcut is removed if
                        // one with this server id exists.
                        if (!allowedApps.get(j).getIsOnHomeScreen()){
                            if(HomeFragment.pageItems.hasServerId(allowedApps.get(j).getId())) {
                                HomeFragment.instance.removeAppFromGrid(allowedApps.get(j).getId().toString());
                            }
                        }
                        if (!filteredApps.contains(allowedAppsListFromServer.get(i)))
                            filteredApps.add(allowedAppsListFromServer.get(i));
                        // The first matching allowed entry wins; later entries are not checked for
                        // this resolved app.
                        break;
                    }
                }
            }
        }
        // false marks this as the full list, so it also becomes shownApps.
        updateAdapter(filteredApps, false);
    }
    /**
     * Builds one tile per app in list order and replaces the adapter contents; updateSearchList
     * true marks a search result, so shownApps keeps the full list.
     */
    public void updateAdapter(List apps, Boolean updateSearchList) {
        if (!updateSearchList)
            shownApps = (List<ResolvedApp>) apps;

        Log.e("*********","updateAdapter : true");
        ArrayList<IconLabelItem> iconLabelItems = new ArrayList<>();

        for (int i = 0; i < apps.size(); i++) {
            ResolvedApp app = (ResolvedApp) apps.get(i);
            IconLabelItem item = new IconLabelItem(app.icon, app.label);
            // Icon size comes from settings in dp and is converted to pixels; labels follow the
            // drawer show-label preference, which defaults to true.
            item.iconSize = UiUtils.dpToPx(
                    AppEnvironment.getDefaultConfigStore().getIconSize());
            item.textColor = Color.WHITE;
            item.showText = AppEnvironment.getDefaultConfigStore().getBoolean(R.string.pref_key__drawer_show_label, true);
            item.drawablePadding = UiUtils.dpToPx(8);
            item.textGravity = Gravity.CENTER;
            item.drawableGravity = Gravity.TOP;
            item.backgroundEnabled = false;
            item.explicitBounds = true;
            item.clickListener = new AppClickListener(this, app);
            iconLabelItems.add(item);
        }

        adapter.set(iconLabelItems);

        // Long-click handlers are attached in a second pass; index i pairs each adapter item with
        // apps.get(i), so both lists must keep the same order and length.
        List<IconLabelItem> adapterItems = adapter.getItemAdapter().getAdapterItems();
        for (int i = 0; i < adapterItems.size(); i++) {
            IconLabelItem item = adapterItems.get(i);
            LauncherItem launcherItem = LauncherItem.fromResolvedApp(
                    (ResolvedApp) apps.get(i));
            // Each handler gets a LauncherItem built from the app, its tile, its position and the
            // drawer drag zone.
            item.longClickListener = new AppLongClickListener(
                    launcherItem, item, i, DragZone.DRAWER, null);
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // shownApps is null before the first unfiltered updateAdapter, so no column change happens
        // then; orientations other than landscape and portrait leave the span as it is.
        if (shownApps != null) {
            if (layoutManager != null) {
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutManager.setSpanCount(AppEnvironment.getDefaultConfigStore().getDrawerColumnCountLandscape());
                    adapter.notifyAdapterDataSetChanged();
                } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutManager.setSpanCount(AppEnvironment.getDefaultConfigStore().getDrawerColumnCount());
                    adapter.notifyAdapterDataSetChanged();
                }
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Replaces the allowed list, empties the current tiles and resyncs, so the grid reflects only
     * the new list.
     */
    public void setServerArray(ArrayList<AllowedApp> serverArray) {
        this.allowedApps = serverArray;
        if (adapter!=null) {
            adapter.getItemAdapter().clear();
        }
       syncAllowedApps();

    }


    /**
     * Case-insensitive prefix match on labels in filteredApps: "ma" keeps "Maps" and "Mail" but
     * not "Gmail", and an empty query keeps every app.
     */
    public void filterApps(String query) {
        List<ResolvedApp> apps = new ArrayList<>();

        for (int i = 0; i < filteredApps.size(); i++) {
            if (filteredApps.get(i).label.toLowerCase().startsWith(query.toLowerCase()))
                apps.add(filteredApps.get(i));
        }
        updateAdapter(apps, true);
    }

    /**
     * Appends to the allowed list without resyncing; entries already present are added again, and
     * the grid changes only on the next sync.
     */
    public void setAllowedAppsFromServerList(ArrayList<AllowedApp> allowedAppsFromServerList){
            allowedApps.addAll(allowedAppsFromServerList);

        }

}
