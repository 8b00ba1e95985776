/*
 * Declares the Kotlin-coroutine data operations for screen saver and profile rows keyed by user
 * id; each method returns Object and takes a Continuation that receives its result.
 */
package app.allapps;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.model3.Profile;
import app.model3.ScreenSaver;

public interface ProfileDao2 {
   Object insertScreenSaver(ScreenSaver screenSaver, Continuation<? super Unit> continuation);
   Object deleteScreenSaver(String userId, Continuation<? super Unit> continuation);
   Object getScreenSaver(String userId, Continuation<? super ScreenSaver> continuation);
   Object insertProfile(Profile profile, Continuation<? super Unit> continuation);
   Object deleteProfile(String userId, Continuation<? super Unit> continuation);
   Object getProfile(String userId, Continuation<? super Profile> continuation);

   /** The wallpaper row of a user, under the name some callers use. */
   default Object getProfileById(String userId, Continuation<? super Profile> continuation) {
      // Passes both arguments straight to getProfile, so both names behave the same.
      return getProfile(userId, continuation);
   }
}
