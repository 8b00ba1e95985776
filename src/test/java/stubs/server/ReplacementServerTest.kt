/*
 * Each test starts the replacement server on the port that startServer(0) returns and sets
 * base_url to it before ApiClient is built. It then signs in and keeps the access token from the
 * credentials callback. Tests call the remote data source with headers carrying a group id and
 * that token. Afterwards the server stops and base_url is cleared.
 */
package stubs.server

import android.os.Looper
import app.model4.AddAppRequest
import app.network.ApiClient
import app.network.Resource
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.ralvemex.app.SignInSupport
import com.ralvemex.app.SimiApp
import com.simiconnect.similauncher.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.remote.ApiService as RemoteDataSource

/** The replacement server's rules, reached through the app's remote data source. */
@RunWith(RobolectricTestRunner::class)
class ReplacementServerTest {
    private lateinit var remote: RemoteDataSource
    private lateinit var token: String

    @Before
    fun startServerAndSignIn() {
        System.setProperty("base_url", "http://127.0.0.1:${SignInSupport.startServer(0)}/")
        val app = RuntimeEnvironment.getApplication()
        remote = RemoteDataSource(ApiClient.create(app))
        val manager = SignInSupport.signIn(app)
        assertTrue(manager.hasValidCredentials())
        manager.getCredentials(object : Callback<Credentials, com.auth0.android.authentication.storage.CredentialsManagerException> {
            override fun onSuccess(result: Credentials) { token = result.accessToken }
            override fun onFailure(error: com.auth0.android.authentication.storage.CredentialsManagerException) = throw error
        })
    }

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("base_url")
    }

    private fun headers(group: String) = hashMapOf(
        "Accept" to "application/json", "Content-Type" to "application/json", "mac-address" to "test-device",
        "userHasGroupId" to group, "Authorization" to "Bearer $token")

    @Test
    fun anAllowedAppIsListedAfterwards() = runBlocking {
        val added = remote.addAllowedApps(headers("1"), "2", arrayListOf(AddAppRequest("Maps", "com.example.maps")))
        assertEquals(1, added.status)
        val listed = remote.getAllowedApps(headers("1"), "2")
        assertEquals(listOf("com.android.deskclock", "com.example.maps"), listed.data!!.data.map { it.packageName })
    }

    @Test
    fun inactiveSubscriptionForeignGroupAndBadInputAreRefused() {
        val app = SimiApp.instance
        val expired = runBlocking { remote.getAllowedApps(headers("2"), "1") }
        assertEquals(Resource(2, null, app.getString(R.string.subscription_expired)), expired)
        val removed = runBlocking { remote.getAllowedApps(headers("3"), "3") }
        assertEquals(Resource(2, null, app.getString(R.string.removed_from_the_group)), removed)
        val invalid = runBlocking { remote.addAllowedApps(headers("1"), "1", arrayListOf(AddAppRequest("", ""))) }
        assertEquals(Resource(2, null, "Each app needs a name and a package."), invalid)
        val deadline = System.currentTimeMillis() + 5000
        while ((app.updateAvailable.value != true || app.connected.value != true) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, app.updateAvailable.value)
        assertEquals(true, app.connected.value)
    }
}
