/*
 * Checks HomeDbHelper's storage of launcher items, scoped by the profile id in preferences. setUp
 * installs a HomeFragment that uses this test's PreferenceStore, stores profile "1" and only then
 * opens the helper; tearDown closes it and clears HomeFragment.instance. Changing the stored
 * profile id switches which rows reads and writes touch without reopening the helper, so one test
 * can write under two profiles.
 */
package com.ralvemex.app.data

import app.allapps.HomeDbHelper
import app.model3.LauncherItem
import app.popup.PreferenceStore
import com.ralvemex.app.ui.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * home.db through HomeDbHelper, scoped by the profile id HomeFragment.instance reads from
 * PreferenceStore. Items are folders, actions and widgets: app items also start a server request.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDbTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceStore(app)
    private lateinit var db: HomeDbHelper

    @Before
    fun setUp() {
        HomeFragment.instance = HomeFragment().apply { myPreference = prefs }
        profile("1")
        db = HomeDbHelper(app)
    }

    @After
    fun tearDown() {
        db.close()
        HomeFragment.instance = null
    }

    /**
     * commit writes synchronously, so the helper's next query already uses the new profile.
     */
    private fun profile(id: String) = prefs.preferences.edit().putString(prefs.profileIdKey, id).commit()

    /**
     * randomId is the key that findItemByTime looks up, as the checks on 11 and 30 show.
     */
    private fun item(id: Int, type: Int, name: String) = LauncherItem().apply { randomId = id; this.type = type; this.name = name }

    @Test
    fun itemsAreStoredPerPageAndOnlyForTheCurrentProfile() {
        val widget = item(11, 5, "Clock").apply { height = 2; visibility = 0; enabled = 1 }
        val action = item(12, 4, "Torch").apply { width = 3 }
        // The second argument is the page, the third the desktop; using pages 0 and 2 leaves page
        // 1 as a gap.
        db.insertItem(widget, 0, 2)
        db.insertItem(action, 2, 2)
        db.insertItem(item(13, 4, "Elsewhere"), 1, 1) // desktop 1: not shown

        val pages = db.getItemsByPage()
        // Pages run up to the highest used index with gaps kept: items on pages 0 and 2 give three
        // lists, the middle one empty.
        assertEquals(3, pages.size)
        assertEquals(listOf("Clock"), pages[0].map { it.name })
        assertTrue(pages[1].isEmpty())
        val clock = pages[0][0]
        // Height, visibility and enabled come back as stored, so those columns round-trip.
        assertEquals(listOf(2, 0, 1), listOf(clock.height, clock.visibility, clock.enabled))
        assertEquals(3, pages[2].single().width)

        profile("2")
        // Profile "2" has no rows, so there are no pages at all, and lookups by id do not reach
        // profile "1"'s rows.
        assertTrue(db.getItemsByPage().isEmpty())
        assertNull(db.findItemByTime(11))
        db.insertItem(item(21, 4, "Other profile"), 0, 2)
        assertEquals(listOf("Other profile"), db.getItemsByPage()[0].map { it.name })

        profile("1")
        assertEquals(listOf("Clock"), db.getItemsByPage()[0].map { it.name })
    }

    @Test
    fun updateUpsertAndDeleteChangeTheStoredItems() {
        val child1 = item(31, 4, "W1")
        val child2 = item(32, 4, "W2")
        db.insertItem(child1, 0, 1)
        db.insertItem(child2, 0, 1)
        // The null child is skipped: the stored folder reads back with only W1 and W2.
        val folder = item(30, 3, "Folder").apply { children = mutableListOf(child1, null, child2) }
        db.insertItem(folder, 0, 2)
        assertEquals(listOf("W1", "W2"), db.findItemByTime(30)!!.children.map { it.name })

        folder.name = "Renamed"
        folder.children = mutableListOf(child2)
        // updateItem rewrites both the name and the child list of the existing row.
        db.updateItem(folder)
        val stored = db.getItemsByPage()[0].single()
        assertEquals("Renamed", stored.name)
        assertEquals(listOf("W2"), stored.children.map { it.name })

        // upsertItem on a row that exists moves it; on an unknown id it inserts, appending after
        // the moved folder.
        db.upsertItem(folder, 1, 2) // existing row: moved to page 1
        assertEquals(listOf("Renamed"), db.getItemsByPage()[1].map { it.name })
        db.upsertItem(item(33, 4, "New"), 1, 2) // no row: inserted
        assertEquals(listOf("Renamed", "New"), db.getItemsByPage()[1].map { it.name })

        // Passing true removes the folder and its child row 32 together, leaving only New on page
        // 1.
        db.deleteItem(folder, true) // a folder takes its children along
        assertNull(db.findItemByTime(30))
        assertNull(db.findItemByTime(32))
        assertEquals(listOf("New"), db.getItemsByPage()[1].map { it.name })
    }

    @Test
    fun serverIdsAreFoundOnlyInTheCurrentProfile() {
        val moved = item(41, 4, "App")
        db.insertItem(moved, 0, 2)
        assertFalse(db.hasServerId(42))

        // An app item taken out of a folder gets its server id and state through updateItemState.
        moved.type = 1
        // With type 1 the label holds the server id, so after updateItemState the helper finds 42
        // and not 43.
        moved.label = "42"
        db.updateItemState(moved, 2)
        assertTrue(db.hasServerId(42))
        assertFalse(db.hasServerId(43))

        profile("2")
        // Server ids, like items, are looked up only under the current profile.
        assertFalse(db.hasServerId(42))
    }
}
