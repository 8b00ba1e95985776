/*
 * Checks the storage gallery against a server whose media library is empty. Before any test, the
 * seed in stubs/server-data.json is copied into a temporary directory with "media" set to an empty
 * array, and a server started on port 0 (any free port) serves that copy; base_url then points the
 * app at it. The single test checks the no-media notice and that the All tab finishes loading with
 * an empty list.
 */
package com.ralvemex.app.media

import android.view.View
import app.allmedia.AllMediaFragment
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.ralvemex.app.SignInSupport
import com.simiconnect.similauncher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

/** The storage gallery with an empty media library: the replacement server runs on a copy of its seed without media. */
@RunWith(RobolectricTestRunner::class)
class MediaEmptyLibraryTest : MediaJobsTestBase() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serveNoMedia() {
            val seed = JsonParser.parseString(File("stubs/server-data.json").readText()).asJsonObject
            seed.add("media", JsonArray())
            val dir = Files.createTempDirectory("seed").toFile()
            File(dir, "server-data.json").writeText(seed.toString())
            System.setProperty("stubs.dir", dir.path)
            try {
                // stubs.dir is read only while the server starts; finally clears it even when the
                // start throws, so later servers use the default seed.
                System.setProperty("base_url", "http://127.0.0.1:${SignInSupport.startServer(0)}/")
            } finally {
                System.clearProperty("stubs.dir")
            }
        }
    }

    @Test
    fun anEmptyLibrarySaysSoAndItsAllTabStaysEmpty() {
        // The callback checks the gallery itself: the no-media notice shows and cardView2 is
        // hidden.
        val all = tab<AllMediaFragment>(gallery {
            assertEquals(View.VISIBLE, it.binding.tvNoMedia.visibility)
            assertEquals(View.GONE, it.binding.cardView2.visibility)
        }, 0)
        // Status 1 is reached even with nothing to list, and the spinner is gone.
        await { all.viewModel.media.value?.status == 1 }
        assertEquals(View.GONE, all.view!!.findViewById<View>(R.id.loading).visibility)
        assertTrue(all.mediaList.isEmpty())
    }
}
