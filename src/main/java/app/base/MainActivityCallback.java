/*
 * One-method interface implemented by AbstractAppComponent that receives the main activity.
 */
package app.base;

import com.ralvemex.app.MainActivity;

public interface MainActivityCallback {
    void onActivityReady(MainActivity mainActivity);
}
