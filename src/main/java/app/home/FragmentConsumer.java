/*
 * Callback type that takes a HomeFragment to act on and returns nothing.
 */
package app.home;

import com.ralvemex.app.ui.home.HomeFragment;

public interface FragmentConsumer {
    void apply(HomeFragment fragment);
}
