/*
 * Callback that WelcomeFragment.logout gives to the logout flow; success and failure, including a
 * missing browser, end with no action.
 */
package com.ralvemex.app.ui.welcome;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;

// Logout results are ignored.
public final class AuthCallback implements Callback<Void, AuthenticationException> {
   @Override
   public void onSuccess(Void result) {
   }

   @Override
   public void onFailure(AuthenticationException error) {
   }
}
