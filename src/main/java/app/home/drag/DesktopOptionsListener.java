/*
 * Handles the desktop options menu. It can save the current page as the stored desktop position,
 * start the system widget picker, place a picked widget in a free spot of the current page, and
 * remove an empty page. Widget placement sizes the item in cells from the provider's minimum size,
 * saves it through HomeFragment.db, and then places its view. Page removal deletes the page's
 * items from the database and shifts later pages' rows and the stored position down by one. Only
 * then does it remove the page from the pager adapter.
 */
package app.home.drag;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.custom_views.widget.CellContainer;
import com.ralvemex.app.custom_views.widget.Desktop;
import com.ralvemex.app.custom_views.widget.DesktopOptionView;
import com.ralvemex.app.ui.home.HomeFragment;

import java.util.List;
import java.util.Objects;

import app.allapps.HomeDbHelper;
import app.bootstrap.AppEnvironment;
import app.model3.LauncherItem;
import app.popup.UiUtils;
import app.prefs.PreferenceStore;

public class DesktopOptionsListener implements DesktopOptionView.Listener {
  public HomeFragment homeFragment;

  public DesktopOptionsListener(HomeFragment home) {
    homeFragment = home;
  }

  @Override
  public void onSavePosition() {
    PreferenceStore preferenceStore = AppEnvironment.getDefaultConfigStore();
    // The index saved here is the value that onRemovePage later reads back under the same key.
    int currentPage = HomeFragment.desktop.getCurrentItem();
    preferenceStore.pickPreferences().edit()
        .putInt(preferenceStore.context.getString(R.string.pref_key__desktop_current_position), currentPage)
        .apply();
  }

  @Override
  public void onAddWidget() {
    // The id is allocated before the picker starts and travels in the pick intent;
    // addWidgetFromIntent reads it back from the result extras.
    int appWidgetId = HomeFragment.appWidgetHost.allocateAppWidgetId();
    Intent pickIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
    pickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
    homeFragment.startActivityForResult(pickIntent, 9848);
  }

  @Override
  public void onOpenSettings() {
    AppEnvironment.ExtensionHooks externalSettings = AppEnvironment.getInstance().getExtensionHooks();
    homeFragment.requireContext();
    Objects.requireNonNull(externalSettings);
  }

  @Override
  public void onOpenDesktopSettings() {
    AppEnvironment.ExtensionHooks externalSettings = AppEnvironment.getInstance().getExtensionHooks();
    homeFragment.requireContext();
    Objects.requireNonNull(externalSettings);
  }

  public void addWidgetFromIntent(Intent data) {
    Bundle extras = data.getExtras();
    int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
    AppWidgetProviderInfo appWidget = HomeFragment.appWidgetManager.getAppWidgetInfo(appWidgetId);
    ComponentName provider = appWidget.provider;

    LauncherItem lp = new LauncherItem();
    lp.type = 5;
    lp.name = provider.getPackageName() + "#" + provider.getClassName();
    // The widget id is stored in height; visibility and enabled start at 1 but are replaced just
    // below by the widget's span in cells.
    lp.height = appWidgetId;
    lp.visibility = 1;
    lp.enabled = 1;

    //Set size of a newly installed widget
    Desktop desktop = HomeFragment.desktop;
    List<CellContainer> pages = desktop.getPages();
    // Ceiling division turns the minimum size into cells: with a cell width of 100, a minWidth of
    // 250 gives 249 / 100 + 1 = 3 cells, and exactly 200 gives 199 / 100 + 1 = 2.
    lp.visibility = (appWidget.minWidth - 1) / pages.get(desktop.getCurrentItem()).getCellWidth() + 1;
    lp.enabled = (appWidget.minHeight - 1) / pages.get(desktop.getCurrentItem()).getCellHeight() + 1;

    CellContainer cellContainer = desktop.getCurrentPage();
    // A null spot means the current page has no free block of that many cells; the result is the
    // not-enough-space toast, and nothing is saved.
    Point emptySpot = cellContainer.findEmptySpot(lp.visibility, lp.enabled);

    if (emptySpot != null) {
      // badgeCount and unreadCount carry the column and row of the free spot.
      lp.badgeCount = emptySpot.x;
      lp.unreadCount = emptySpot.y;

      //Save new widget to db
      HomeFragment.db.upsertItem(lp, desktop.getCurrentItem(), 2);
      // The row is written before the view is placed on the current page.
      desktop.placeItem(lp, desktop.getCurrentItem());
    } else {
      UiUtils.showToast(homeFragment.requireContext(), R.string.toast_not_enough_space);
    }
  }

  @Override
  public void onRemovePage() {
    // Only a page with no child views is removed; on any other page the call does nothing.
    if (HomeFragment.desktop.getCurrentPage().getChildCount() == 0) {
      Desktop desktop = HomeFragment.desktop;
      int prevPage = desktop.getCurrentItem();
      // prevPage and currentPage hold the same index.
      int currentPage = desktop.getCurrentItem();

      //update db before removing
      CellContainer container = desktop.pagerAdapter.desktop.getPages().get(currentPage);
      // Any cell tagged with a LauncherItem has its database row deleted before the page goes.
      for (View view : container.getAllCells()) {
        Object tag = view.getTag();
        if (tag instanceof LauncherItem) {
          HomeFragment.db.deleteItem((LauncherItem) tag, true);
        }
      }

      // The later pages' rows move down one, so the removed page does not come back on a reload.
      HomeDbHelper.database.execSQL("UPDATE home SET page = page - 1 WHERE page > ? AND profile_id = ?",
          new Object[]{currentPage, homeFragment.myPreference.getProfileId()});
      // The stored home page moves down with its page.
      PreferenceStore preferenceStore = AppEnvironment.getDefaultConfigStore();
      int homePage = preferenceStore.getIntPref(R.string.pref_key__desktop_current_position, -1);
      // Only a stored position after the removed page moves. With page 2 removed, a stored 4
      // becomes 3, while a stored 2, or the -1 returned when nothing is stored, stays as it is.
      if (homePage > currentPage) {
        preferenceStore.pickPreferences().edit()
            .putInt(preferenceStore.context.getString(R.string.pref_key__desktop_current_position), homePage - 1)
            .apply();
      }

      Desktop.PagerAdapter pagerAdapter = desktop.pagerAdapter;
      // The page leaves the list only after the database and preference updates, which all rely on
      // its index.
      pagerAdapter.desktop.getPages().remove(currentPage);
      pagerAdapter.notifyDataSetChanged();

      // With no page containers left, the page state is updated and the adapter is refreshed.
      if (desktop.pageContainers.size() == 0) {
        desktop.updatePageState(false);
        Desktop.PagerAdapter.refresh(desktop.pagerAdapter);
      } else {
        //Do not change page after removal
        desktop.y(prevPage, true);
        desktop.gridView.invalidate();
      }
    }
  }
}
