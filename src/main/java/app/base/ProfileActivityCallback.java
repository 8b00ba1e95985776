/*
 * One-method interface implemented by AbstractAppComponent that receives the profile activity.
 */
package app.base;

import com.ralvemex.app.ProfileActivity;

public interface ProfileActivityCallback {
    void onProfileActivityReady(ProfileActivity profileActivity);
}
