/*
 * Fades the desktop out over 200 ms when run; DrawerStateListener posts it 100 ms after an
 * animated drawer open.
 */
package app.home.drag;

import com.ralvemex.app.ui.home.HomeFragment;

import app.popup.UiUtils;

public class HighlightDesktopTask implements Runnable {
  public final DrawerStateListener listener;

  public HighlightDesktopTask(DrawerStateListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    UiUtils.fadeOut(200L, HomeFragment.desktop);
  }
}
