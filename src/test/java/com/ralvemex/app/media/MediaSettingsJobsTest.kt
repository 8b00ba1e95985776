package com.ralvemex.app.media

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.base.BaseApplication
import app.base.SingletonC
import app.base.ViewModelC
import app.settings.DeviceNameContinuation
import com.ralvemex.app.ui.covid_view.CovidDetailsViewModel
import com.ralvemex.app.ui.settings.AboutViewModel
import covid.fetchCovidDetails
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

/**
 * J-M-14 (About: the device name) and J-M-22 (COVID: the country list): the view models the Hilt
 * map builds, their requests through the singleton component's Retrofit to the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class MediaSettingsJobsTest {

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

    private val singleton: SingletonC
        get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as SingletonC

    private fun <T> viewModel(type: Class<T>): T =
        type.cast(ViewModelC(singleton, null).hiltViewModelMap[type.name]!!.get())

    /** The headers every call carries (AppUtils.getHeaders) for the seeded kiosk owner on the hall tablet. */
    private fun headers(token: String = "stub-access-token-kiosk") = hashMapOf(
        "Accept" to "application/json",
        "Content-Type" to "application/json",
        "mac-address" to "hall-tablet-0001",
        "userHasGroupId" to "null",
        "Authorization" to "Bearer $token"
    )

    private fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun aboutShowsTheDeviceNameTheServerKeeps() = runBlocking {
        online()
        val vm = viewModel(AboutViewModel::class.java)
        assertTrue(vm.networkHelper.isConnected())
        DeviceNameContinuation(vm, headers(), "hall-tablet-0001")()
        val result = vm.result.value!!
        assertEquals(1, result.status)
        assertEquals("Hall tablet", result.data!!.data!!.content)
    }

    @Test
    fun aboutReportsAnUnknownDeviceOrARefusedCallAsAnError() = runBlocking {
        val vm = viewModel(AboutViewModel::class.java)
        DeviceNameContinuation(vm, headers(), "no-such-device")()
        assertEquals(2, vm.result.value!!.status)
        assertNull(vm.result.value!!.data)

        DeviceNameContinuation(vm, headers("not-a-token"), "hall-tablet-0001")()
        assertEquals(2, vm.result.value!!.status)
    }

    @Test
    fun covidListsTheCountriesOfTheServer() = runBlocking {
        online()
        val vm = viewModel(CovidDetailsViewModel::class.java)
        vm.fetchCovidDetails(headers())
        val result = vm.result.value!!
        assertEquals(1, result.status)
        val countries = result.data!!.countries
        assertTrue(countries.size >= 2)
        val australia = countries.first { it.countryName == "Australia" }
        assertEquals(11861161, australia.totalCases)
        assertEquals(1747, australia.activeCases)
    }
}
