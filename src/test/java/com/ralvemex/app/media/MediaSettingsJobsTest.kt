package com.ralvemex.app.media

import app.popup.AppUtils
import app.settings.DeviceNameContinuation
import com.ralvemex.app.ui.settings.AboutViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J-M-14 (About): the request of the view model the Hilt map builds, with the app's headers through
 * the singleton component's Retrofit to the replacement server, refused for an unknown device or token.
 */
@RunWith(RobolectricTestRunner::class)
class MediaSettingsJobsTest : MediaJobsTestBase() {

    private fun headers(token: String? = null) = AppUtils.getHeaders().also { h ->
        if (token != null) h["Authorization"] = "Bearer $token"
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

}
