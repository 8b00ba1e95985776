/*
 * Exercises the Room database built in memory: the app-info DAO's split into allowed and
 * disallowed rows with replacement by package name, the screen-saver DAO's per-user wallpaper and
 * screen-saver rows, and AppsRepository storing what SystemAppsDataSource reads from the package
 * manager. JUnit makes a new test object per test method, so each test gets its own empty
 * database, which close releases afterwards.
 */
package com.ralvemex.app.data

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import androidx.room.Room
import app.allapps.AppsRepository
import app.allapps.getApps
import app.allapps.insertAll
import app.systemapps.SystemAppsDataSource
import org.robolectric.Shadows.shadowOf
import app.model3.AppInfo
import app.model3.Profile
import app.model3.ScreenSaver
import com.ralvemex.app.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room database through the first commit's AppDatabase_Impl and DAO classes. */
@RunWith(RobolectricTestRunner::class)
class DataRoomTest {
    /**
     * In memory, so nothing is written to disk and no rows outlive the test object.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()

    @After
    fun close() = db.close()

    /**
     * Rows built here differ only in package name and allowed flag, which is all the assertions
     * look at.
     */
    private fun app(pkg: String, allowed: Boolean) = AppInfo(pkg, pkg, byteArrayOf(1, 2), allowed, "7")

    @Test
    fun allAppsTableSplitsByAllowedAndReplacesByPackageName() = runBlocking {
        val dao = db.getAppInfoDao()
        // Inserting one allowed and two not-allowed rows gives one name from getAllowedApps and
        // the other two from getDisallowedApps.
        dao.insertAll(listOf(app("a.one", false), app("a.two", true), app("a.three", false)))
        assertEquals(listOf("a.two"), dao.getAllowedApps().map { it.packageName })
        assertEquals(setOf("a.one", "a.three"), dao.getDisallowedApps().map { it.packageName }.toSet())

        // A second insert of a.one, now allowed, replaces its row: the allowed set afterwards
        // holds three distinct names with no duplicate.
        dao.insertAll(listOf(app("a.one", true)))
        val changed = app("a.three", true).apply { label = "Three" }
        // update matches the stored a.three row and writes both the allowed flag and the new
        // label.
        dao.update(changed)
        assertEquals(setOf("a.one", "a.two", "a.three"), dao.getAllowedApps().map { it.packageName }.toSet())
        assertEquals("Three", dao.getAllowedApps().first { it.packageName == "a.three" }.label)

        // Removing a.one by name and a.two by entity leaves only a.three, which is allowed, so the
        // not-allowed list is empty.
        dao.deleteByPackageName("a.one")
        dao.delete(app("a.two", true))
        assertEquals(listOf("a.three"), dao.getAllowedApps().map { it.packageName })
        assertTrue(dao.getDisallowedApps().isEmpty())
    }

    @Test
    fun wallpaperAndScreenSaverRowsAreSetReadAndRemovedPerUser() = runBlocking {
        val dao = db.getScreenSaverDao()
        // An empty table reads as null rather than throwing.
        assertNull(dao.getProfile("1"))
        dao.insertProfile(Profile("1", "http://x/w1.png", "image"))
        // A second profile row for user "1" replaces the first, so the read returns the w2
        // address.
        dao.insertProfile(Profile("1", "http://x/w2.png", "image"))
        assertEquals("http://x/w2.png", dao.getProfile("1")!!.backgroundUrl)
        dao.insertScreenSaver(ScreenSaver("1", "http://x/s.mp4", "video"))
        assertEquals("video", dao.getScreenSaver("1")!!.type)

        dao.deleteProfile("1")
        dao.deleteScreenSaver("1")
        assertNull(dao.getProfile("1"))
        assertNull(dao.getScreenSaver("1"))
    }

    @Test
    fun installedLauncherAppsAreStoredAsNotYetAllowed() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.example.clock"
                name = "com.example.clock.Main"
                nonLocalizedLabel = "Clock"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.clock" }
            }
        }
        // Registers one activity for the MAIN/LAUNCHER query, which is the only app the data
        // source can find.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info)
        val repository = AppsRepository(db.getAppInfoDao())
        repository.insertAll(SystemAppsDataSource().fetchApps(app))
        val stored = repository.getApps().single { it.packageName == "com.example.clock" }
        assertEquals("Clock", stored.label)
        // The stored icon bytes are non-empty and the label comes from the activity info, so
        // fetchApps converted both.
        assertTrue(stored.icon.isNotEmpty())
        // A newly fetched app is stored as not allowed.
        assertTrue(db.getAppInfoDao().getAllowedApps().isEmpty())
    }
}
