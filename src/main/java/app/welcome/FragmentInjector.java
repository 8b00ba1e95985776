/*
 * Injection entry point that Hilt's fragment component is cast to for WelcomeFragment.
 */
package app.welcome;

import com.ralvemex.app.ui.welcome.WelcomeFragment;

public interface FragmentInjector {
    void inject(WelcomeFragment fragment);
}
