/*
 * An empty ViewModel for the screen saver, with no state or methods.
 */
package com.ralvemex.app.ui.screen_saver;

import androidx.lifecycle.ViewModel;

public final class ScreenSaverViewModel extends ViewModel {

}
