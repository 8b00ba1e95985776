/*
 * Fetches a Firebase token on the main dispatcher and keeps the latest one in token.
 */
package com.ralvemex.app.ui.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.apps.BannerAdsDependencies
import app.firebase.FirebaseTokenContinuation
import app.popup.NetworkChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class AuthViewModel(
    application: Application,
    private val authDependencies: BannerAdsDependencies,
    networkHelper: NetworkChecker
) :
    AndroidViewModel(application) {

    /**
     * This starts empty and is overwritten by each getFirebaseToken call.
     */
    private var token: String = ""

    suspend fun getFirebaseToken(): String {
        // The block is a FirebaseTokenContinuation built from authDependencies.viewModel, and its
        // result becomes the stored token.
        token = withContext(
            Dispatchers.Main, FirebaseTokenContinuation(authDependencies.viewModel))
        return token
    }

}
