package com.ralvemex.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralvemex.app.HomeActivity;
import com.ralvemex.app.custom_views.widget.CellContainer;
import com.ralvemex.app.custom_views.widget.Desktop;
import com.ralvemex.app.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model3.LauncherItem;
import app.model3.ResolvedApp;

/** Pulling an app out of a home-screen folder by a long press in its open popup (J-P-25). */
@RunWith(RobolectricTestRunner.class)
public class FolderPullOutTest extends LauncherTestBase {
    @Test
    public void aLongPressedAppLeavesTheFolder() throws Exception {
        HomeActivity activity = LauncherTestSupport.startHome().get();
        HomeFragment home = LauncherTestSupport.launcherPage(activity);
        CellContainer page = HomeFragment.desktop.getCurrentPage();
        // a folder of the calculator on the desktop and the camera from the drawer
        ResolvedApp cameraApp = HomeFragment.appDrawerController.appDrawerGrid.filteredApps.stream()
                .filter(app -> app.packageName.equals("com.android.camera2")).findFirst().get();
        Desktop.handleDropOnItem(home, LauncherItem.fromResolvedApp(cameraApp), (LauncherItem) page.getAllCells().get(0).getTag());
        View folderView = page.getAllCells().get(0);
        LauncherItem folder = (LauncherItem) folderView.getTag();

        folderView.performClick();
        LauncherTestSupport.idle();
        CellContainer popupGrid = HomeFragment.groupPopup.cellContainer;
        assertEquals(2, popupGrid.getAllCells().size());
        View child = popupGrid.getAllCells().get(1);
        LauncherItem pulled = (LauncherItem) child.getTag();
        child.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        child.layout(0, 0, 100, 100);
        assertTrue(child.performLongClick());
        LauncherTestSupport.idle();

        assertFalse(folder.children.contains(pulled));
        assertEquals(1, folder.children.size());
        // the pulled app is stored as a shown home item; the folder left with one app is unwrapped
        assertNotNull(HomeFragment.pageItems.findItemByTime(pulled.getRandomId()));
        assertNull(HomeFragment.pageItems.findItemByTime(folder.getRandomId()));
        assertEquals(1, ((LauncherItem) page.getAllCells().get(0).getTag()).type);
    }
}
