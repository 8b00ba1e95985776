/*
 * Drives drag and drop on the launcher under Robolectric. Each drag is a long press followed by
 * ACTION_MOVE and ACTION_UP touches sent through LauncherTestSupport, moving icons between the
 * drawer, desktop pages, the dock and a folder popup. After the launcher page is shown, every test
 * drags and drops, then checks child counts of the CellContainer views and the home row that
 * stored reads back. The static fields of HomeFragment (desktop, dock, popups) and
 * HomeDbHelper.database are shared state, so the helpers only work after launcherPage has run.
 * Calls reaching the stub server are checked with serverGot.
 */
package com.ralvemex.app.launcher;

import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static com.ralvemex.app.launcher.LauncherTestSupport.touch;
import static com.ralvemex.app.launcher.LauncherTestSupport.touchCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;

import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.custom_views.widget.CellContainer;
import com.ralvemex.app.ui.home.HomeFragment;
import com.simiconnect.similauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.allapps.HomeDbHelper;
import app.model3.LauncherItem;

/** Drag and drop on the launcher page, driven by touches on the drag layer. */
@RunWith(RobolectricTestRunner.class)
public class LauncherDragDropTest extends LauncherTestBase {
    /** Long-presses the cell of this app in the open drawer and starts dragging it. */
    static void dragFromTheDrawer(HomeFragment home, String label) {
        // drawerRow finds the drawer cell by its label. The long press starts the drag, and the
        // two moves, at 40,40 and then 60,60 relative to that cell, carry the drag away from it.
        View app = LauncherTestSupport.drawerRow(home, label);
        LauncherTestSupport.longPress(app);
        touch(ACTION_MOVE, app, 40, 40);
        touch(ACTION_MOVE, app, 60, 60);
        // The drawer closes with its reveal; the desktop shows again when that ends.
        LauncherTestSupport.idleFor(1000);
    }

    /**
     * Returns x, y, page and desktop, in that order, of the package's home row with state 1. Tests
     * compare its Arrays.toString, so "[2, 3, 0, 1]" reads as x 2, y 3, page 0, desktop 1.
     */
    static int[] stored(String packageName) {
        // The package name is bound as a parameter, which lets an empty name match the folder rows
        // seeded with package_name "".
        Cursor cursor = HomeDbHelper.database.rawQuery("SELECT x, y, page, desktop FROM home WHERE package_name = ? AND state = 1", new String[]{packageName});
        // A missing row or a duplicate row fails the test here, before any column is read.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        int[] row = {cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3)};
        // The cursor is closed before returning so repeated calls in one test hold no open
        // cursors.
        cursor.close();
        return row;
    }

    /**
     * Drops a drawer app on a free cell, checks its view, its home row and the server call, then
     * checks that removing a different icon leaves the placed app alone.
     */
    @Test
    public void anAppDraggedFromTheDrawerToAFreeCellIsPlacedAndSaved() throws Exception {
        // Camera as a system app: its drawer menu is the system app's.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.android.camera2").applicationInfo.flags |= android.content.pm.ApplicationInfo.FLAG_SYSTEM;
        // launcherPage brings the started HomeActivity to its launcher page and returns the
        // HomeFragment that onRemoveClick is called on below.
        HomeFragment home = LauncherTestSupport.launcherPage(LauncherTestSupport.startHome().get());
        CellContainer page = HomeFragment.desktop.getCurrentPage();
        // At start Calculator is the only icon on page 0; its view is kept for the Remove step
        // further down.
        View calculator = page.getAllCells().get(0);

        // The drag is still held after this call, so the next touches are given in cells of the
        // page the drawer uncovered.
        dragFromTheDrawer(home, "Camera");
        touchCell(ACTION_MOVE, page, 2, 3);
        touchCell(ACTION_UP, page, 2, 3);

        // The returnToHomePage popup must not still be showing once the drop has finished.
        assertFalse(HomeFragment.returnToHomePage.getPopupWindow().isShowing());
        // Calculator plus the dropped Camera gives two children.
        assertEquals(2, page.getChildCount());
        LauncherItem placed = (LauncherItem) page.childAtCell(new android.graphics.Point(2, 3)).getTag();
        assertEquals("com.android.camera2", placed.packageName);
        assertEquals("[2, 3, 0, 1]", java.util.Arrays.toString(stored("com.android.camera2")));
        // The 2 in the path is Camera's server id; Calculator's is 1, as the remove calls in the
        // last test show.
        assertTrue(LauncherTestSupport.serverGot("PUT /allowed-apps/add-app-onhomescreen/2"));

        // Another app's Remove: the placed app keeps its icon and its cell.
        home.onRemoveClick((LauncherItem) calculator.getTag(), 0);
        // Removal completes asynchronously, so the test polls until Calculator's view is detached
        // before counting children.
        LauncherTestSupport.waitFor(() -> calculator.getParent() == null);
        assertEquals(1, page.getChildCount());
        // Camera's row is read again after the removal and must still hold the same cell, page and
        // desktop.
        assertEquals("[2, 3, 0, 1]", java.util.Arrays.toString(stored("com.android.camera2")));
    }

    /** Long-presses the Calculator icon of the shown page and holds it over the right edge: page 1 shows, of two. */
    static void dragCalculatorOverTheRightEdge() {
        // Only the first cell of the shown page is taken, which the callers rely on being
        // Calculator.
        View calculator = HomeFragment.desktop.getCurrentPage().getAllCells().get(0);
        LauncherTestSupport.longPress(calculator);
        touch(ACTION_MOVE, calculator, 40, 40);
        // The right drag handle stands for the screen edge; two moves on it, at 10,100 and 12,100,
        // keep the finger over the edge while the page flips.
        View edge = HomeFragment.instance.getMBinding().rightDragHandle;
        touch(ACTION_MOVE, edge, 10, 100);
        touch(ACTION_MOVE, edge, 12, 100);
        // The drag is left in progress with page 1 of two shown, so callers must end it with their
        // own ACTION_UP.
        assertEquals(2, HomeFragment.desktop.getPages().size());
        assertEquals(1, HomeFragment.desktop.getCurrentItem());
    }

    /**
     * Moves Calculator from page 0 onto a page opened by the edge, into the dock, then back to
     * that page, checking the stored row at each stop.
     */
    @Test
    public void aDesktopIconDraggedOverTheRightEdgeOpensANewPageDropsIntoTheDockAndBack() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        LauncherTestSupport.launcherPage(activity);
        // Page 0 is kept before the drag because getCurrentPage returns page 1 once the edge has
        // flipped.
        CellContainer page = HomeFragment.desktop.getCurrentPage();
        dragCalculatorOverTheRightEdge();

        // The drop goes to dock cell 1,0 while page 1 is shown.
        touchCell(ACTION_MOVE, HomeFragment.dock, 1, 0);
        touchCell(ACTION_UP, HomeFragment.dock, 1, 0);

        // Page 0 is empty, so the icon was moved rather than copied.
        assertEquals(0, page.getChildCount());
        assertEquals(1, HomeFragment.dock.getChildCount());
        // The dock row stores x 1, y 0, page 0 and desktop 0, while rows on pages store desktop 1.
        assertEquals("[1, 0, 0, 0]", java.util.Arrays.toString(stored("com.android.calculator2")));

        // From the dock back to a cell of the new page.
        View docked = HomeFragment.dock.getAllCells().get(0);
        // Dragging out of the dock starts the same way as dragging from a page: long press, then
        // one move.
        LauncherTestSupport.longPress(docked);
        touch(ACTION_MOVE, docked, 40, 40);
        // settleDesktop lets the pager finish moving before the shown page is read; reading it
        // earlier could return a page that is still changing.
        LauncherTestSupport.settleDesktop();
        CellContainer second = HomeFragment.desktop.getCurrentPage();
        touchCell(ACTION_MOVE, second, 1, 1);
        touchCell(ACTION_UP, second, 1, 1);
        assertEquals(0, HomeFragment.dock.getChildCount());
        assertEquals(1, second.getChildCount());
        // Page 1 is still there after the dock drop and now holds the icon at 1,1.
        assertEquals("[1, 1, 1, 1]", java.util.Arrays.toString(stored("com.android.calculator2")));
    }

    @Test
    public void anIconDraggedOverTheRightEdgeFlipsToTheNextPageAndIsDroppedThere() throws Exception {
        // The seeded Lock row lands on page 1. The desktop therefore already has two pages, and
        // the edge flips to the existing page rather than opening a third, as
        // dragCalculatorOverTheRightEdge asserts.
        LauncherTestSupport.seed(LauncherTestSupport.row(50, "ACTION", "Lock", "0", 2, 2, 1, 1, 1));
        // Only the launcher page is needed here; the HomeFragment it returns is not used.
        LauncherTestSupport.launcherPage(LauncherTestSupport.startHome().get());
        dragCalculatorOverTheRightEdge();

        // Off the edge, the flipping stops.
        touch(ACTION_MOVE, HomeFragment.desktop, 300, 300);
        // Once the finger has left the edge, the pager is allowed to settle before page 1 is read
        // as the drop target.
        LauncherTestSupport.settleDesktop();
        CellContainer second = HomeFragment.desktop.getCurrentPage();
        touchCell(ACTION_MOVE, second, 0, 0);
        touchCell(ACTION_UP, second, 0, 0);
        // Page 1 holds two children: the seeded Lock and the dropped Calculator.
        assertEquals(2, second.getChildCount());
        assertEquals("[0, 0, 1, 1]", java.util.Arrays.toString(stored("com.android.calculator2")));
    }

    @Test
    public void anAppDroppedOnAnIconMakesAFolderWhoseChildCanBePulledOut() throws Exception {
        // The HomeFragment is kept because dragFromTheDrawer needs it to find the drawer row.
        HomeFragment home = LauncherTestSupport.launcherPage(LauncherTestSupport.startHome().get());
        CellContainer page = HomeFragment.desktop.getCurrentPage();

        // Camera is dropped on cell 0,0, where Calculator sits, so no free cell is used.
        dragFromTheDrawer(home, "Camera");
        touchCell(ACTION_MOVE, page, 0, 0);
        touchCell(ACTION_UP, page, 0, 0);
        // The cell now holds one view whose item has type 3, the folder type this test expects.
        View folder = page.getAllCells().get(0);
        assertEquals(3, ((LauncherItem) folder.getTag()).type);

        // A click opens the folder popup; idle runs the posted work before the popup's container
        // is read.
        folder.performClick();
        LauncherTestSupport.idle();
        CellContainer popup = HomeFragment.groupPopup.cellContainer;
        assertEquals(2, popup.getChildCount());
        // The first child is tapped, and the Calculator package is expected as the activity it
        // starts.
        popup.getAllCells().get(0).performClick();
        LauncherTestSupport.idleFor(1000);
        assertEquals("com.android.calculator2", org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getPackageName());

        // The folder is opened again after the launch and still holds both apps.
        folder.performClick();
        LauncherTestSupport.idle();
        assertEquals(2, popup.getChildCount());

        // The second child is dragged out of the popup onto page cell 3,4.
        View child = popup.getAllCells().get(1);
        LauncherTestSupport.longPress(child);
        touch(ACTION_MOVE, child, 40, 40);
        touchCell(ACTION_MOVE, page, 3, 4);
        touchCell(ACTION_UP, page, 3, 4);

        LauncherItem pulled = (LauncherItem) page.childAtCell(new android.graphics.Point(3, 4)).getTag();
        // The pulled item is an app of type 1, stored at x 3, y 4 on page 0, desktop 1.
        assertEquals(1, pulled.type);
        assertEquals("[3, 4, 0, 1]", java.util.Arrays.toString(stored(pulled.packageName)));
    }

    @Test
    public void aLongPressedFolderOpensItsMenuAndIsDraggedAndRemoved() throws Exception {
        // seedFolder puts a folder at cell 0,0 of page 0.
        LauncherTestSupport.seedFolder();
        LauncherTestSupport.launcherPage(LauncherTestSupport.startHome().get());
        CellContainer page = HomeFragment.desktop.getCurrentPage();
        View folder = page.childAtCell(new android.graphics.Point(0, 0));

        // The long press opens the folder's menu; its Remove row is looked up while the press is
        // still held, and the move that follows drags the folder anyway.
        LauncherTestSupport.longPress(folder);
        LauncherTestSupport.popupRow(HomeFragment.widgetHolder.popupWindow, R.string.remove);
        touch(ACTION_MOVE, folder, 40, 40);
        touchCell(ACTION_MOVE, page, 3, 4);
        touchCell(ACTION_UP, page, 3, 4);
        // The view is fetched again from its new cell before it is checked and pressed again.
        folder = page.childAtCell(new android.graphics.Point(3, 4));
        assertEquals(3, ((LauncherItem) folder.getTag()).type);

        LauncherTestSupport.longPress(folder);
        // An ACTION_UP with no move after the long press ends the touch and leaves the menu open
        // for the Remove click.
        touch(ACTION_UP, folder, 10, 10);
        LauncherTestSupport.popupRow(HomeFragment.widgetHolder.popupWindow, R.string.remove).performClick();
        assertEquals(0, page.getChildCount());
        // The rows are counted by their time column; zero shows the removal reached home.db and
        // not only the view.
        Cursor cursor = HomeDbHelper.database.rawQuery("SELECT * FROM home WHERE time IN (10, 11, 12)", null);
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    @Test
    public void aRemovedFolderStaysOffWhenTheLauncherReopensAndItsMenuHasNoAppInfo() throws Exception {
        LauncherTestSupport.seedFolder();
        // A second folder on page 1, of apps the server does not list.
        LauncherTestSupport.install("com.android.deskclock", "Clock");
        // Setting package_name to "" on this folder row is what lets stored("") find it further
        // down.
        android.content.ContentValues games = LauncherTestSupport.row(20, "GROUP", "Games", "21#22#", 0, 0, 1, 1, 1);
        games.put("package_name", "");
        // The app rows' first arguments, 21 and 22, are the numbers listed in the folder's
        // "21#22#" string.
        LauncherTestSupport.seed(games,
                LauncherTestSupport.app(21, new android.content.ComponentName("org.example.notallowed", "org.example.notallowed.Main"), "Other", 0, 0, 0, 1, 1, 0),
                LauncherTestSupport.app(22, new android.content.ComponentName("com.android.deskclock", "com.android.deskclock.Main"), "Clock", 0, 0, 0, 1, 1, 0));
        // A third app the server allows (id 4).
        LauncherTestSupport.install("org.example.notes", "Notes");
        // A raw HTTP POST to the stub server at the base_url property adds Notes to the allowed
        // list before the launcher starts.
        java.net.HttpURLConnection allow = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("base_url") + "allowed-apps/1").openConnection();
        allow.setRequestMethod("POST");
        allow.setDoOutput(true);
        // The request carries the same headers that AppUtils supplies, so the stub server receives
        // it with the app's headers.
        app.popup.AppUtils.INSTANCE.getHeaders().forEach(allow::setRequestProperty);
        allow.setRequestProperty("Content-Type", "application/json");
        allow.getOutputStream().write("[{\"name\":\"Notes\",\"package\":\"org.example.notes\"}]".getBytes());
        // A 201 answer confirms the list was stored, so Notes is in the drawer when home starts.
        assertEquals(201, allow.getResponseCode());
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        View folder = HomeFragment.desktop.getCurrentPage().childAtCell(new android.graphics.Point(0, 0));
        // The current network info is kept so it can be restored after the offline step.
        android.net.ConnectivityManager network = activity.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // Notes, dragged from the drawer to cell 2,3.
        dragFromTheDrawer(home, "Notes");
        // The page is looked up again for each touch.
        touchCell(ACTION_MOVE, HomeFragment.desktop.getCurrentPage(), 2, 3);
        touchCell(ACTION_UP, HomeFragment.desktop.getCurrentPage(), 2, 3);

        // Offline, Remove tells so and the folder stays; so does Notes.
        shadowOf(network).setActiveNetworkInfo(null);
        LauncherTestSupport.longPress(folder);
        touch(ACTION_UP, folder, 10, 10);
        LauncherTestSupport.popupRow(HomeFragment.widgetHolder.popupWindow, R.string.remove).performClick();
        LauncherTestSupport.idle();
        // The last toast shows the network_error string.
        assertEquals(activity.getString(R.string.network_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Notes' own Remove, also sent offline, must likewise leave its icon in place.
        home.onRemoveClick((LauncherItem) HomeFragment.desktop.getCurrentPage().childAtCell(new android.graphics.Point(2, 3)).getTag(), 0);
        LauncherTestSupport.idle();
        // The folder and Notes are both still on page 0.
        assertEquals(2, HomeFragment.desktop.getCurrentPage().getChildCount());
        shadowOf(network).setActiveNetworkInfo(online);

        LauncherTestSupport.longPress(folder);
        touch(ACTION_UP, folder, 10, 10);
        View menu = HomeFragment.widgetHolder.popupWindow.getContentView();
        // The folder's menu holds a single row, the Remove row, with no app info entry.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) menu.findViewById(R.id.popup_recyclerview)).getAdapter().getItemCount());
        LauncherTestSupport.popupRow(HomeFragment.widgetHolder.popupWindow, R.string.remove).performClick();
        // Calculator and Camera, inside the folder, leave the home screen on the server; then no
        // loading dialog is left and the other folder keeps its page.
        assertTrue(LauncherTestSupport.serverGot("PUT /allowed-apps/remove-app-onhomescreen/1"));
        assertTrue(LauncherTestSupport.serverGot("PUT /allowed-apps/remove-app-onhomescreen/2"));
        // Robolectric's ShadowDialog keeps every dialog that was shown; the test waits until none
        // of them is still showing and then checks that state.
        LauncherTestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        // The Games folder on page 1 still has its one view.
        assertEquals(1, HomeFragment.desktop.getPages().get(1).getChildCount());
        // Exactly one row with an empty package name is left, the Games folder at x 0, y 0, page
        // 1.
        assertEquals("[0, 0, 1, 1]", java.util.Arrays.toString(stored("")));
        // Notes, whose Remove did not go through, keeps its cell.
        assertEquals(1, HomeFragment.desktop.getCurrentPage().getChildCount());
        assertEquals("[2, 3, 0, 1]", java.util.Arrays.toString(stored("org.example.notes")));

        // The third app's Remove from the drawer's menu brings none of the folder's apps back.
        View notes = LauncherTestSupport.drawerRow(home, "Notes");
        LauncherTestSupport.longPress(notes);
        touch(ACTION_UP, notes, 10, 10);
        LauncherTestSupport.popupRow(HomeFragment.itemHolder.popupWindow, R.string.remove).performClick();
        // The test waits until Notes is gone from the drawer's filtered list before checking the
        // server and the page.
        LauncherTestSupport.waitFor(() -> HomeFragment.appDrawerController.appDrawerGrid.filteredApps.stream().noneMatch(app -> app.label.equals("Notes")));
        // Notes is deleted on the server by its id, 4, and its desktop icon goes with it.
        assertTrue(LauncherTestSupport.serverGot("DELETE /allowed-apps/4"));
        assertEquals(0, HomeFragment.desktop.getCurrentPage().getChildCount());

        // After a restart, page 0 stays empty and page 1 keeps its folder, so the removals held in
        // home.db.
        LauncherTestSupport.finishHome();
        LauncherTestSupport.launcherPage(LauncherTestSupport.startHome().get());
        assertEquals(0, HomeFragment.desktop.getCurrentPage().getChildCount());
        assertEquals(1, HomeFragment.desktop.getPages().get(1).getChildCount());
    }
}
