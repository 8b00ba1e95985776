package com.ralvemex.app.media

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import app.base.BaseApplication
import app.base.SingletonC
import app.base.ViewModelC
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

/** The replacement server for the media job tests, and the app's components the jobs run in. */
abstract class MediaJobsTestBase {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            val port = StubServer.start(0)
            System.setProperty("base_url", "http://127.0.0.1:$port/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.stop()
            System.clearProperty("base_url")
        }
    }

    protected val app get() = RuntimeEnvironment.getApplication()
    protected val singleton get() = (app as BaseApplication).generatedComponent() as SingletonC

    /** A view model as the Hilt factory builds it. */
    protected fun <T> viewModel(type: Class<T>): T =
        type.cast(ViewModelC(singleton, null).hiltViewModelMap[type.name]!!.get())

    protected fun setOnline(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = if (online) ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        } else null
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** This device is the seeded hall tablet; the kiosk owner signs in through the Auth0 stand-in. */
    @Before
    fun signIn() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "hall-tablet-0001")
        setOnline(true)
        val account = Auth0(app)
        val manager = CredentialsManager(AuthenticationAPIClient(account), SharedPreferencesStorage(app))
        WebAuthProvider.login(account).withScope("openid profile email")
            .start(app, object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) = manager.saveCredentials(result)
                override fun onFailure(error: AuthenticationException) = throw AssertionError(error)
            })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.hasValidCredentials())
    }
}
