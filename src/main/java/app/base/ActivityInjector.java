package app.base;

import com.ralvemex.app.HomeActivity;

/**
 * Implemented by the activity component to receive a HomeActivity instance.
 */
public interface ActivityInjector {
    void injectActivity(HomeActivity homeActivity);
}
