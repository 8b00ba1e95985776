package app.allapps;

import jc.j_2;
import mc.d_2;
import app.model3.Profile;
import app.model3.ScreenSaver;

/**
 * Every call is keyed by userId, and the getters resolve to null when no row matches.
 */
public interface ProfileDao2 {
   Object insertScreenSaver(ScreenSaver screenSaver, d_2<? super j_2> continuation);
   Object deleteScreenSaver(String userId, d_2<? super j_2> continuation);
   Object getScreenSaver(String userId, d_2<? super ScreenSaver> continuation);
   Object insertProfile(Profile profile, d_2<? super j_2> continuation);
   Object deleteProfile(String userId, d_2<? super j_2> continuation);
   Object getProfile(String userId, d_2<? super Profile> continuation);
}
