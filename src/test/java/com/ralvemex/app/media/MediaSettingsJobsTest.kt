package com.ralvemex.app.media

import app.popup.AppUtils
import app.settings.DeviceNameContinuation
import com.ralvemex.app.ui.covid_view.CovidDetailsViewModel
import com.ralvemex.app.ui.settings.AboutViewModel
import covid.fetchCovidDetails
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J-M-14 (About: the device name) and J-M-22 (COVID: the country list): the view models the Hilt
 * map builds, their requests with the app's headers through the singleton component's Retrofit to
 * the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class MediaSettingsJobsTest : MediaJobsTestBase() {

    private fun headers(token: String? = null) = AppUtils.getHeaders().also { h ->
        if (token != null) h["Authorization"] = "Bearer $token"
    }

    @Test
    fun aboutShowsTheDeviceNameTheServerKeeps() = runBlocking {
        setOnline(true)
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
        setOnline(true)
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
