/*
 * Checks how ApiService turns HTTP answers into Resource values and how AppUtils.getHeaders builds
 * request headers. setUp starts a local server on a free port, points the base_url system property
 * at it, stores a known secure Android id and signs in, and only then builds ApiService through
 * ApiClient.create. tearDown stops StubServer and clears the property, so each test gets a fresh
 * server. The group id kept under userGroupIdKey feeds the userHasGroupId header, and tests switch
 * it to reach different server answers. A Resource with status 1 carries data; status 2 carries a
 * message and, where checked, no data.
 */
package com.ralvemex.app.data

import android.os.Looper
import android.provider.Settings
import app.ad.model.AddQualifiedViewAndTimeRequest
import app.device.AboutResponse
import app.dto.AddDeviceRequest
import app.dto.Point2
import app.model.group.UserGroupsResponse
import app.model2.AllowedAppsResponse
import app.model4.AddAppRequest
import app.network.ApiClient
import app.network.Resource
import app.popup.AppUtils
import app.popup.PreferenceStore
import app.remote.ApiService
import app.remote.GetAllCountriesCovidDetailsContinuation
import app.remote.GetAllProfilesMetaContinuation
import app.remote.GetDeviceByMacAddressContinuation
import app.remote.GetPaginatedMediaOfUserContinuation
import app.remote.SendOtpContinuation
import com.ralvemex.app.SignInSupport
import com.ralvemex.app.SimiApp
import com.simiconnect.similauncher.R
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.InetSocketAddress

/** Headers and the result wrapping of remote calls, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class DataRemoteTest {
    private val app = SimiApp.instance
    private val prefs = PreferenceStore(app)
    /**
     * Assigned in setUp once base_url names the running server, so every call in a test goes to
     * that port.
     */
    private lateinit var remote: ApiService

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; the returned port and the trailing slash make
        // the base URL that relative endpoint paths are appended to.
        val url = "http://127.0.0.1:" + SignInSupport.startServer(0) + "/"
        System.setProperty("base_url", url)
        // Fixes the secure Android id, which getHeaders sends as mac-address, so the first test
        // can compare it with an exact value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "hall-tablet-0001")
        // Sign-in comes before any header is built, so Authorization already carries the bearer
        // token.
        SignInSupport.signIn(app)
        remote = ApiService(ApiClient.create(app))
    }

    @After
    fun tearDown() {
        // Stopping the server and clearing the property keeps one test's server and URL out of the
        // next.
        StubServer.stop()
        System.clearProperty("base_url")
    }

    /**
     * commit writes synchronously, so the very next getHeaders call already sees the new group id.
     */
    private fun selectGroup(id: String?) = prefs.preferences.edit().putString(prefs.userGroupIdKey, id).commit()

    @Test
    fun headersCarryTokenDeviceGroupAndJsonTypes() {
        val headers = AppUtils.getHeaders()
        assertEquals("application/json", headers["Accept"])
        assertEquals("application/json", headers["Content-Type"])
        assertEquals("hall-tablet-0001", headers["mac-address"])
        // With no group stored yet, the header holds the four-letter text "null" rather than being
        // left out.
        assertEquals("null", headers["userHasGroupId"])
        assertEquals("Bearer stub-access-token-kiosk", headers["Authorization"])
        // After group "1" is stored, the header changes, so getHeaders reads the preference on
        // each call instead of keeping an earlier value.
        selectGroup("1")
        assertEquals("1", AppUtils.getHeaders()["userHasGroupId"])
    }

    @Test
    fun successWrapsTheBody() = runBlocking {
        selectGroup("1")
        val user = remote.getUser(AppUtils.getHeaders())
        assertEquals(1, user.status)
        assertEquals("user", user.data!!.data!!.userHasRole!![0].role!!.role)
        // The device id doubles as the token here, and the server reports that device as existing.
        val device = remote.checkDevice(AppUtils.getHeaders(), token = "hall-tablet-0001")
        assertEquals(true, device.data!!.data!!.exist)
    }

    @Test
    fun everyEndpointAnswersThroughTheRemoteDataSource(): Unit = runBlocking {
        selectGroup("1")
        val h = AppUtils.getHeaders()
        // ok asserts status 1, with the Resource message as the failure text, so a failing
        // endpoint reports the server's reason; it returns the non-null data for the casts that
        // follow.
        val ok = { r: Resource<*> -> assertEquals(r.message, 1, r.status); r.data!! }
        val groups = ok(remote.getUserGroups(h, 1)) as UserGroupsResponse
        assertEquals(setOf("Home", "Office"), groups.data.map { it.userHasGroup.name }.toSet())
        assertEquals(true, groups.data.first { it.userHasGroup.id == 1 }.userHasGroup.subscription!!.isActive)
        ok(remote.c(SendOtpContinuation(remote, h, hashMapOf("phone_number" to "+61400000009"))))
        ok(remote.verifyToken(h, hashMapOf("code" to "123456")))
        ok(remote.createUser(h, hashMapOf("name" to "Kiosk Owner", "email" to "kiosk@example.com")))
        val point = Point2(151.2, -33.8)
        ok(remote.verifyAddDeviceRequest(h, AddDeviceRequest("token", "Hall tablet", "hall-tablet-0001", false, point)))
        // runInContext takes the continuation object and still returns a Resource, whose data is
        // cast to AboutResponse.
        val about = ok(remote.runInContext(GetDeviceByMacAddressContinuation(remote, h, "hall-tablet-0001"))) as AboutResponse
        assertEquals("Hall tablet", about.data!!.content)
        ok(remote.updateDeviceLocation(h, "hall-tablet-0001", point))
        ok(remote.updateFcm(h, hashMapOf("mac_address" to "hall-tablet-0001", "fcm_token" to "t")))
        ok(remote.removeFcm(h, "hall-tablet-0001"))
        // safeApiCall wraps a continuation the same way; its data holds two profiles.
        val profiles = ok(remote.safeApiCall(GetAllProfilesMetaContinuation(remote, h))) as model.ProfileResponse
        assertEquals(2, profiles.profiles!!.size)
        val allowed = ok(remote.getAllowedApps(h, "1")) as AllowedAppsResponse
        assertEquals("com.android.calculator2", allowed.data.first { it.id == 1 }.packageName)
        ok(remote.addAllowedApps(h, "1", arrayListOf(AddAppRequest("Clock", "com.android.deskclock"))))
        ok(remote.addAppOnHomescreen(h, "2"))
        ok(remote.removeAppOnHomescreen(h, "2"))
        ok(remote.deleteAllowedApps(h, "2"))
        // After the add, the home-screen add and remove, and the delete of id 2, reading the list
        // again gives two entries.
        assertEquals(2, (ok(remote.getAllowedApps(h, "1")) as AllowedAppsResponse).data.size)
        val media = ok(remote.safeApiCall(GetPaginatedMediaOfUserContinuation(remote, h, 0, 30, 1))) as com.ralvemex.app.models.get_media.GetPaginatedMedia
        assertTrue(media.data!!.total!! > 0)
        assertTrue(media.data!!.results!!.all { it.type!!.startsWith("image") })
        // The country list is wrapped in a Resource like the direct calls, so ok applies
        // unchanged.
        val covid = ok(remote.getAllCountriesCovidDetails(GetAllCountriesCovidDetailsContinuation(remote, h))) as model.CovidResponse
        assertTrue(covid.countries.any { it.country == "Australia" })
        ok(remote.getTargetAds(h, "1"))
        ok(remote.addQualifiedViewAndTime(h, AddQualifiedViewAndTimeRequest(1, true, true, "0", 6)))
        ok(remote.getTenantBanners(models.GetBannerAdsRequest("hall-tablet-0001", 1), h))
        ok(remote.getAppSettings(h))
    }

    @Test
    fun serverErrorsBecomeTheirTexts() = runBlocking {
        // Group "2" makes the server answer as an expired subscription: status 2, no data, and the
        // message replaced by the subscription_expired string resource.
        selectGroup("2")
        val expired = remote.getAllowedApps(AppUtils.getHeaders(), "1")
        assertEquals(2, expired.status)
        assertNull(expired.data)
        assertEquals(app.getString(R.string.subscription_expired), expired.message)

        // Group "3" maps to the removed_from_the_group text instead.
        selectGroup("3")
        val removed = remote.getAllowedApps(AppUtils.getHeaders(), "1")
        assertEquals(app.getString(R.string.removed_from_the_group), removed.message)

        selectGroup("1")
        // A wrong code still gives status 2, but the server's own non-empty message passes through
        // rather than the generic server_issue text.
        val wrongCode = remote.verifyToken(AppUtils.getHeaders(), hashMapOf("code" to "000000"))
        assertEquals(2, wrongCode.status)
        assertTrue(wrongCode.message!!.isNotEmpty())
        assertTrue(wrongCode.message != app.getString(R.string.server_issue))

        // The sleep lets background work finish; idling the main looper then runs the tasks it
        // posted, so updateAvailable and connected hold their latest values.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, app.updateAvailable.value)
        assertEquals(true, app.connected.value)
    }

    @Test
    fun otherFailuresAreMappedToo() = runBlocking {
        // A separate HttpServer on a free port gives a fixed status code and body per path, so
        // each error mapping can be checked on its own.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Worked cases: 500 maps to internal_server_error, 422 with a message field passes "plain"
        // through, and 400 with an empty app_message array maps to server_issue.
        val answers = mapOf("/user" to (500 to "{}"), "user-has-group/get-user-groups" to (422 to "{\"message\":\"plain\"}"),
            "/app/get-app-setting" to (400 to "{\"app_message\":[]}"))
        server.createContext("/") { exchange ->
            val (code, body) = answers.entries.first { exchange.requestURI.path.endsWith(it.key.removePrefix("/")) }.value
            val bytes = body.toByteArray()
            // The byte length is sent as the content length before the body is written; use closes
            // the stream and so ends the exchange.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // The client is built after the property changes, so it talks to this server and not
            // to StubServer.
            System.setProperty("base_url", "http://127.0.0.1:" + server.address.port + "/")
            val local = ApiService(ApiClient.create(app))
            val headers = AppUtils.getHeaders()
            assertEquals(app.getString(R.string.internal_server_error), local.getUser(headers).message)
            assertEquals("plain", local.getUserGroups(headers, 1).message)
            assertEquals(app.getString(R.string.server_issue), local.getAppSettings(headers).message)
        } finally {
            // In finally, the server stops with no delay even when an assertion above fails.
            server.stop(0)
        }
        // base_url still points at the stopped server, so nothing listens there and the call fails
        // before any answer arrives: status 2 with some message.
        val offline = ApiService(ApiClient.create(app)).getUser(AppUtils.getHeaders())
        assertEquals(2, offline.status)
        assertNotNull(offline.message)
    }
}
