package app.welcome

import android.util.Log
import com.ralvemex.app.ui.welcome.WelcomeFragment

suspend fun WelcomeFragment.setValues() {
    pendingQuery = viewModel.firebaseToken()
    // The string template stores a null token as the text "null"; apply() writes asynchronously.
    preferences.sharedPreferences.edit().putString(preferences.fireBaseTokenKey, "$pendingQuery").apply()
    Log.e("token", "Thread token updated")
}
