package app.home.drag;

import android.graphics.Point;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.custom_views.widget.Desktop;
import com.ralvemex.app.ui.apps.AppsViewModel;
import com.ralvemex.app.ui.home.HomeFragment;
import com.ralvemex.app.ui.home.home_parts.Dock;

import java.util.HashMap;
import java.util.Objects;

import app.allapps.HomeDbHelper;
import app.apps.jobs.DeleteAllowedAppOnServerCoroutine;
import app.model3.LauncherItem;
import app.network.Resource;
import app.popup.AppUtils;
import app.popup.UiUtils;
import app.network.StatusMapper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class HomeItemActions {
  public HomeFragment homeFragment;

  public HomeItemActions(HomeFragment home) {
    homeFragment = home;
  }

  public final void removeHomeItem(LauncherItem lItem) {
    Desktop desktop = HomeFragment.desktop;
    // Finds the item's view on the page that holds it.
    View targetItem = desktop.findItemView(lItem);
    desktop.removeItemView(targetItem, true);

    HomeDbHelper db = HomeFragment.db;
    // A group also removes the items inside it
    if (lItem.type == 3) {
      for (LauncherItem child : lItem.children) {
        db.deleteItem(child, true);
      }
    }
    // Rows whose label equals the item's lower-cased name are deleted directly, then the item
    // itself is removed through the helper. A folder's name (empty when made by a drop) names no
    // app, so only its own rows go.
    if (lItem.type != 3) {
      HomeDbHelper.database.delete("home", "label = ?", new String[]{String.valueOf(lItem.name.toLowerCase())});
    }
    HomeFragment.db.deleteItem(lItem, true);
  }

  public final void handleRemoveClick(LauncherItem lItem) {
    // Widgets and folders (3) have no server id of their own: they are removed here.
    if (lItem.type == 5 || lItem.type == 3) {
      // Flag 3 blocks removal and shows a toast. Otherwise flag 2 picks the desktop page for the
      // removal, and its absence picks the dock.
      if (StatusMapper.isType(lItem.count, 3)) {
        UiUtils.showToast(homeFragment.requireContext(), R.string.toast_remove_from_group_first);

      } else if (lItem.type == 3 && !homeFragment.getAppsViewModel().getNetworkHelper().isConnected()) {
        // As with an app's Remove, a folder stays while the network is down.
        homeFragment.getAppsViewModel().getMutableAppFeatures().setValue(new Resource(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));

      } else {
        if (StatusMapper.isType(lItem.count, 2)) {
          Desktop desktop = HomeFragment.desktop;
          View targetItem = desktop.getCurrentPage().getViewAt(new Point(lItem.badgeCount, lItem.unreadCount));
          desktop.removeItemView(targetItem, true);

        } else {
          Dock dock = HomeFragment.dock;
          View targetItem = dock.getViewAt(new Point(lItem.badgeCount, lItem.unreadCount));
          dock.removeItemView(targetItem, true);
        }

        HomeFragment.db.deleteItem(lItem, true);
        // A folder's apps leave the home screen on the server too, so the next sync does not place them back.
        if (lItem.type == 3) {
          for (LauncherItem child : lItem.children) {
            homeFragment.getAppsViewModel().removeAppFromHomeOnServer(child.label);
          }
        }
      }

    } else {
      // Any other type asks the server to delete the app by its label, which must be non-null. The
      // view model first posts status 2 with a message when offline, or status 3 before the
      // request.
      HomeFragment appHome = HomeFragment.instance;
      String appId = lItem.label;

      Objects.requireNonNull(appHome);
      Intrinsics.checkNotNullParameter(appId, "appID");
      appHome.selectedServerId = appId;
      AppsViewModel viewModel = appHome.getAppsViewModel();

      Objects.requireNonNull(viewModel);
      if (!viewModel.getNetworkHelper().isConnected()) {
        viewModel.getMutableAppUsage().setValue(new Resource(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
      } else {
        viewModel.getMutableAppUsage().setValue(new Resource(3, null, null));
        HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAllowedAppOnServerCoroutine(viewModel, headers, appId, null));
      }
    }
  }
}
