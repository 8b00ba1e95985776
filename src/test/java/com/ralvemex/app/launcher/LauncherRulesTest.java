/*
 * Robolectric checks of launcher rules: a drop onto a full page, folder pruning when a folder
 * opens, drawer search, and removing an app from another page or from a folder. Each test seeds
 * home.db or preferences through LauncherTestSupport, starts HomeActivity, switches to the
 * launcher page and then acts on HomeFragment's static desktop, page items and drawer controller.
 * The set-up in LauncherTestBase installs Calculator, Camera and Other and signs in before every
 * test, so each test starts from those three apps.
 */
package com.ralvemex.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.PointF;
import android.view.View;

import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.custom_views.widget.CellContainer;
import com.ralvemex.app.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.dragdrop.DragZone;
import app.home.drag.HomeDragListener;
import app.model3.LauncherItem;
import app.model3.ResolvedApp;

/** The rules the launcher jobs rest on: no room, folders, drawer search. */
@RunWith(RobolectricTestRunner.class)
public class LauncherRulesTest extends LauncherTestBase {
    /**
     * A drag starts from the page's first cell, then the page is filled with one-cell fillers so
     * that the group dropped at 1,1 finds no free cell; the listener must toast and put the
     * dragged view back on this page.
     */
    @Test
    public void aDropWithNoRoomShowsTheToastAndPutsTheItemBack() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        CellContainer page = HomeFragment.desktop.getCurrentPage();
        View dragged = page.getAllCells().get(0);
        LauncherItem item = (LauncherItem) dragged.getTag();
        HomeFragment.desktop.onDragStart(item, dragged);
        // Every column and row gets its own filler and item, so no position stays free for the
        // drop.
        for (int x = 0; x < page.columns; x++) {
            for (int y = 0; y < page.rows; y++) {
                View filler = new View(activity);
                filler.setTag(new LauncherItem());
                page.addViewToGrid(filler, x, y, 1, 1);
            }
        }
        // An empty group of type 3, the type that the folder test below reads back from a GROUP
        // row.
        LauncherItem group = new LauncherItem();
        group.type = 3;
        group.children = new ArrayList<>();

        // onDrop is called directly for the desktop zone, so no touch events or drag layer
        // movement take part.
        new HomeDragListener(home, home, HomeFragment.itemOptionView).onDrop(DragZone.DESKTOP, new PointF(1, 1), group);

        // ShadowToast keeps only the text of the latest toast, so this checks that the no-space
        // message was the last one shown.
        assertEquals(activity.getString(com.simiconnect.similauncher.R.string.toast_not_enough_space), ShadowToast.getTextOfLatestToast());
        assertSame(page, dragged.getParent());
    }

    /**
     * Folder 10 is seeded with three children: Calculator, Camera and row 13 for a package that is
     * never installed. Hiding Camera after load leaves Calculator as the only valid child when the
     * folder opens.
     */
    @Test
    public void aFolderDropsAHiddenAndAnUninstalledChildWhenItOpensAndUnwrapsWithOneChildLeft() throws Exception {
        LauncherTestSupport.seedFolder();
        // Row 13 has state 0, so it shows only inside a folder.
        LauncherTestSupport.seed(LauncherTestSupport.app(13, new android.content.ComponentName("org.example.gone", "org.example.gone.Main"), "Gone", 3, 0, 0, 0, 1, 0));
        // A folder's data lists its children's time keys joined by #. Rewriting it to 11#12#13#
        // puts the uninstalled app into folder 10.
        app.allapps.HomeDbHelper.database.execSQL("UPDATE home SET data = ? WHERE time = ?", new Object[]{"11#12#13#", 10});
        HomeActivity activity = LauncherTestSupport.startHome().get();
        LauncherTestSupport.launcherPage(activity);
        CellContainer page = HomeFragment.desktop.getCurrentPage();
        LauncherItem folder = (LauncherItem) page.getAllCells().get(0).getTag();
        // At load the folder still has all three children, so the pruning is done by the open.
        assertEquals(3, folder.type);
        assertEquals(3, folder.children.size());

        // The hidden-apps preference holds Camera's flattened component. It is written after the
        // page is built, so only the open can see it.
        activity.getSharedPreferences("app", 0).edit().putString(activity.getString(com.simiconnect.similauncher.R.string.pref_key__hidden_apps),
                LauncherTestSupport.CAMERA.toString()).commit();
        // The click opens the folder, and idle runs the main-looper work that the open posts.
        page.getAllCells().get(0).performClick();
        LauncherTestSupport.idle();
        assertEquals(activity.getString(com.simiconnect.similauncher.R.string.toast_update_group_due_to_missing_items), ShadowToast.getTextOfLatestToast());
        // With one child left, the folder is replaced by Calculator, so the page has a single
        // cell.
        assertEquals(1, page.getChildCount());
        assertEquals("com.android.calculator2", ((LauncherItem) page.getAllCells().get(0).getTag()).packageName);
        // Afterwards the folder's id no longer resolves in pageItems, and the row of the missing
        // app is deleted from home.db.
        assertNull(HomeFragment.pageItems.findItemByTime(folder.getRandomId()));
        android.database.Cursor gone = app.allapps.HomeDbHelper.database.rawQuery("SELECT * FROM home WHERE time = ?", new String[]{"13"});
        assertEquals(0, gone.getCount());
        gone.close();
    }

    /**
     * The retry button opens the drawer, as the paged-style test also shows. The text typed into
     * the search field then filters the grid's adapter as a case-insensitive label prefix.
     */
    @Test
    public void drawerSearchKeepsTheAllowedAppsWhoseLabelStartsWithTheText() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        app.drawer.AppDrawerGrid grid = HomeFragment.appDrawerController.appDrawerGrid;
        home.getMBinding().retryButton.performClick();
        LauncherTestSupport.idle();
        android.widget.EditText search = home.getMBinding().searchInput;

        // CA matches Calculator and Camera, cam keeps only Camera, and oth matches nothing because
        // Other never enters the drawer's list.
        search.setText("CA");
        assertEquals(2, grid.adapter.getAdapterItemCount());
        search.setText("cam");
        assertEquals(1, grid.adapter.getAdapterItemCount());
        assertEquals("Camera", grid.adapter.getAdapterItem(0).label);
        search.setText("oth");
        assertEquals(0, grid.adapter.getAdapterItemCount());
    }

    /**
     * Camera is placed on the second page while page 0 is shown. Removing it must empty page 1 and
     * leave page 0's one icon.
     */
    @Test
    public void removingAnAppOnAnotherPageLeavesTheIconsOfTheShownPage() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        ResolvedApp cameraApp = null;
        // Camera's item is built from the drawer's own resolved app rather than from a seeded row.
        for (ResolvedApp app : HomeFragment.appDrawerController.appDrawerGrid.filteredApps) {
            if (app.packageName.equals("com.android.camera2")) cameraApp = app;
        }
        LauncherItem camera = LauncherItem.fromResolvedApp(cameraApp);
        // A page state is added before Camera is stored and placed on page 1, and then page 0 is
        // shown without animation.
        HomeFragment.desktop.updatePageState(true);
        HomeFragment.pageItems.upsertItem(camera, 1, 2);
        HomeFragment.desktop.placeItem(camera, 1);
        HomeFragment.desktop.setCurrentItem(0, false);
        LauncherTestSupport.idle();

        home.onRemoveClick(camera, 0);
        CellContainer second = HomeFragment.desktop.getPages().get(1);
        // waitFor returns without failing after ten seconds, so the assertions below decide the
        // outcome.
        LauncherTestSupport.waitFor(() -> second.getChildCount() == 0);

        assertEquals(0, second.getChildCount());
        assertEquals(1, HomeFragment.desktop.getPages().get(0).getChildCount());
    }

    /**
     * Folder 10 keeps Calculator after Camera is removed; it is not unwrapped, and neither the
     * group beside it nor the group of profile 2 changes.
     */
    @Test
    public void removingAnAppInAFolderKeepsTheFolderWithTheOtherApps() throws Exception {
        LauncherTestSupport.seedFolder();
        // As drops make them, this folder, one before it and one of profile 2 have no name.
        android.content.ContentValues noName = new android.content.ContentValues();
        noName.put("label", "");
        app.allapps.HomeDbHelper.database.update("home", noName, "time = ?", new String[]{"10"});
        LauncherTestSupport.install("com.android.deskclock", "Clock");
        // Row 5 sits at 1,0 of the first page and holds only Clock, row 6. Row 20 uses cell 0,0
        // but belongs to profile 2, and its child 21 has no row.
        android.content.ContentValues before = LauncherTestSupport.row(5, "GROUP", "", "6#", 1, 0, 0, 1, 1);
        android.content.ContentValues guests = LauncherTestSupport.row(20, "GROUP", "", "21#", 0, 0, 0, 1, 1);
        guests.put("profile_id", 2);
        LauncherTestSupport.seed(before, guests, LauncherTestSupport.app(6, new android.content.ComponentName("com.android.deskclock", "com.android.deskclock.Main"), "Clock", 0, 0, 0, 0, 1, 0));
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        CellContainer page = HomeFragment.desktop.getCurrentPage();
        // Camera is the folder's second child, since seedFolder lists 11 before 12.
        LauncherItem camera = ((LauncherItem) page.childAtCell(new android.graphics.Point(0, 0)).getTag()).children.get(1);

        home.onRemoveClick(camera, 0);
        // The wait is on the view's item losing Camera, and the reload makes the checks below read
        // a rebuilt page.
        LauncherTestSupport.waitFor(() -> ((LauncherItem) page.childAtCell(new android.graphics.Point(0, 0)).getTag()).children.size() == 1);
        HomeFragment.desktop.reloadItems();

        LauncherItem folder = (LauncherItem) HomeFragment.desktop.getCurrentPage().childAtCell(new android.graphics.Point(0, 0)).getTag();
        // Two cells remain, folder 10 and group 5, and the row of profile 2 is still stored.
        assertEquals(2, HomeFragment.desktop.getCurrentPage().getChildCount());
        assertEquals("com.android.calculator2", folder.children.get(0).packageName);
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(app.allapps.HomeDbHelper.database, "home", "profile_id = ?", new String[]{"2"}));
    }
}
