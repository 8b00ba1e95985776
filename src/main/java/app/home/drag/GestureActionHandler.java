/*
 * Maps a desktop gesture code to the action stored for it in ConfigStore. Codes 1, 2, 5, 6 and 7
 * each read their own preference key. When an action is stored, the handler may vibrate, then
 * either launches an Intent through the current session config or opens a settings screen, and
 * reports the gesture as handled. Codes 3 and 4 are only logged, and any other code is logged as
 * an error; all of these return false.
 */
package app.home.drag;

import android.content.Intent;
import android.util.Log;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.custom_views.widget.Desktop;
import com.ralvemex.app.ui.home.HomeFragment;

import app.bootstrap.AppEnvironment;
import app.gesture.GestureRouter;
import app.popup.ConfigStore;
import app.popup.SettingsNavigator;
import app.popup.UiUtils;

public class GestureActionHandler implements GestureRouter.GestureHandler {
  /**
   * This is the store passed in by AppEnvironmentImpl, the same one its getConfigStore returns.
   */
  public ConfigStore settings;

  public GestureActionHandler(ConfigStore store) {
    settings = store;
  }

  @Override
  public boolean handleGesture(Desktop desktop, int gesture) {
    // true is returned only when a stored action exists for the gesture.
    switch (gesture) {
      case 7: // double tap
        Object doubleTapGesture = settings.getGestureAction(R.string.pref_key__gesture_double_tap);
        // A null action means nothing is set for this gesture, so it is not consumed and no
        // vibration happens.
        if (doubleTapGesture != null) {
          //do vibration
          if (settings.isVibrateEnabled()) {
            // Vibration comes before the action, so it happens even when the stored object is
            // neither an Intent nor a SettingsAction.
            UiUtils.vibrate(desktop);
          }
          if (doubleTapGesture instanceof Intent) {
            Intent intent = ((Intent) doubleTapGesture);
            // The stored Intent goes through the session config's resolve before launch, using the
            // home fragment's context rather than the desktop's.
            UiUtils.launchApp(HomeFragment.instance.requireContext(), AppEnvironment.getCurrentSessionConfig().resolve(intent), null);
          } else if (doubleTapGesture instanceof SettingsNavigator.SettingsAction) {
            SettingsNavigator.navigate(((SettingsNavigator.SettingsAction) doubleTapGesture), desktop.getContext());
          }
          // This returns true once an action is stored, even if its type matched neither branch
          // and nothing ran.
          return true;
        }
        return false;
      case 6: // pinch out
        // These are the same steps as the double-tap case, read from the pinch-out key.
        Object pinchOutGesture = settings.getGestureAction(R.string.pref_key__gesture_pinch_out);
        if (pinchOutGesture != null) {
          //do vibration
          if (settings.isVibrateEnabled()) {
            UiUtils.vibrate(desktop);
          }
          if (pinchOutGesture instanceof Intent) {
            Intent intent = ((Intent) pinchOutGesture);
            UiUtils.launchApp(HomeFragment.instance.requireContext(), AppEnvironment.getCurrentSessionConfig().resolve(intent), null);
          } else if (pinchOutGesture instanceof SettingsNavigator.SettingsAction) {
            SettingsNavigator.navigate(((SettingsNavigator.SettingsAction) pinchOutGesture), desktop.getContext());
          }
          return true;
        }
        return false;
      case 5: // pinch in
        // These are the same steps as the double-tap case, read from the pinch-in key.
        Object pinchInGesture = settings.getGestureAction(R.string.pref_key__gesture_pinch_in);
        if (pinchInGesture != null) {
          //do vibration
          if (settings.isVibrateEnabled()) {
            UiUtils.vibrate(desktop);
          }
          if (pinchInGesture instanceof Intent) {
            Intent intent = ((Intent) pinchInGesture);
            UiUtils.launchApp(HomeFragment.instance.requireContext(), AppEnvironment.getCurrentSessionConfig().resolve(intent), null);
          } else if (pinchInGesture instanceof SettingsNavigator.SettingsAction) {
            SettingsNavigator.navigate(((SettingsNavigator.SettingsAction) pinchInGesture), desktop.getContext());
          }
          return true;
        }
        return false;
      case 2: // swipe down
        // These are the same steps as the double-tap case, read from the swipe-down key.
        Object swipeDownGesture = settings.getGestureAction(R.string.pref_key__gesture_swipe_down);
        if (swipeDownGesture != null) {
          //do vibration
          if (settings.isVibrateEnabled()) {
            UiUtils.vibrate(desktop);
          }
          if (swipeDownGesture instanceof Intent) {
            Intent intent = ((Intent) swipeDownGesture);
            UiUtils.launchApp(HomeFragment.instance.requireContext(), AppEnvironment.getCurrentSessionConfig().resolve(intent), null);
          } else if (swipeDownGesture instanceof SettingsNavigator.SettingsAction) {
            SettingsNavigator.navigate(((SettingsNavigator.SettingsAction) swipeDownGesture), desktop.getContext());
          }
          return true;
        }
        return false;
      case 1: // swipe up
        // These are the same steps as the double-tap case, read from the swipe-up key.
        Object swipeUpGesture = settings.getGestureAction(R.string.pref_key__gesture_swipe_up);
        if (swipeUpGesture != null) {
          //do vibration
          if (settings.isVibrateEnabled()) {
            UiUtils.vibrate(desktop);
          }
          if (swipeUpGesture instanceof Intent) {
            Intent intent = ((Intent) swipeUpGesture);
            UiUtils.launchApp(HomeFragment.instance.requireContext(), AppEnvironment.getCurrentSessionConfig().resolve(intent), null);
          } else if (swipeUpGesture instanceof SettingsNavigator.SettingsAction) {
            SettingsNavigator.navigate(((SettingsNavigator.SettingsAction) swipeUpGesture), desktop.getContext());
          }
          return true;
        }
        return false;
      case 3: // swipe left
        // Horizontal swipes are logged and left unconsumed, without reading any setting.
        Log.e("******", "SwipeLeft: true");
        return false;
      case 4: // swipe right
        Log.e("******", "SwipeRight: true");
        return false;
      default:
        // Any code outside 1 to 7 lands here.
        Log.e(GestureActionHandler.class.toString(), "gesture error");
        return false;
    }
  }

}
