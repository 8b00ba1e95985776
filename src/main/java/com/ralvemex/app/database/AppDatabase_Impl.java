/*
 * Concrete database class that defines the five-table schema, checks an existing database against
 * it, wipes every table on request and hands out one lazily built DAO per getter. d builds a
 * delegate around two callbacks: a issues the CREATE TABLE statements, and b compares each
 * expected table description with one read back from the database, stopping at the first mismatch.
 * The table list in a, b, clearAllTables and c must stay in step whenever a table or column
 * changes. The three getters share this object's monitor when creating their DAO.
 */
package com.ralvemex.app.database;

import android.content.Context;

import app.allapps.AllowedAppDao;
import app.allapps.AppsDao;
import app.allapps.AppsDaoImpl;
import app.allapps.BannerAdsDaoImpl;
import app.allapps.ProfileDao;
import app.allapps.ProfileDao2;
import app.allapps.ProfileDaoImpl;

import app.database.k_2;
import app.database.p;
import app.database.y_2;

import h1.d_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The three volatile DAO fields start null and are filled by their getters on first call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached AppsDao; volatile so the unsynchronized null check in getAppInfoDao sees a fully
  // constructed instance.
  public volatile AppsDao _appsDao;

  // Cached result of getScreenSaverDao, holding a ProfileDaoImpl once set.
  public volatile ProfileDao2 _profileDao22;

  // Cached result of getProfileDao, holding a BannerAdsDaoImpl once set.
  public volatile ProfileDao _profileDao;

  // Builds the delegate with the schema callbacks and two hash strings, then reads the context and
  // name from the configuration's b and c fields before constructing the returned object.
  @Override
  public j1.c_2 d(k_2 configuration) {
    // The first hash string passed after the anonymous callbacks is the same string that a writes
    // into room_master_table.
    final y_2 _openHelperDelegate = new y_2(configuration, new y_2.a_2(1) {
      // Each table is created with IF NOT EXISTS, so running this against a database that already
      // has them leaves those tables untouched; the column lists here must match the descriptors
      // built in b.
      @Override
      public void a(j1.a_2 db) {
        db.s("CREATE TABLE IF NOT EXISTS `all_apps` (`label` TEXT NOT NULL, `packageName` TEXT NOT NULL, `icon` BLOB NOT NULL, `isAllowed` INTEGER NOT NULL, `profileID` TEXT NOT NULL, `_location` TEXT, `_x` INTEGER NOT NULL, `_y` INTEGER NOT NULL, `_spanX` INTEGER NOT NULL, `_spanY` INTEGER NOT NULL, `id` INTEGER NOT NULL, `_actionValue` INTEGER NOT NULL, `_widgetValue` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`packageName`))");
        db.s("CREATE TABLE IF NOT EXISTS `allowed_apps` (`label` TEXT NOT NULL, `packageName` TEXT NOT NULL, `icon` BLOB NOT NULL, `_location` TEXT, `_x` INTEGER NOT NULL, `_y` INTEGER NOT NULL, `_spanX` INTEGER NOT NULL, `_spanY` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        db.s("CREATE TABLE IF NOT EXISTS `profile` (`userID` TEXT NOT NULL, `background_url` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`userID`))");
        db.s("CREATE TABLE IF NOT EXISTS `banner_ads` (`ad_id` TEXT NOT NULL, `ad_url` TEXT NOT NULL, PRIMARY KEY(`ad_id`))");
        db.s("CREATE TABLE IF NOT EXISTS `screen_saver` (`userID` TEXT NOT NULL, `screenSaver_url` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`userID`))");
        db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 and overwrites its hash instead of
        // failing on the primary key when the row already exists.
        db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c012b05d8d1320cc0da2e9453ad74438')");
      }

      // Checks the tables in the order all_apps, allowed_apps, profile, banner_ads, screen_saver,
      // returning a failed result with an Expected/Found message at the first one whose descriptor
      // differs, so later tables go unchecked.
      @Override
      public y_2.b_2 b(j1.a_2 db) {
        // Each descriptor's third argument is true exactly where the CREATE statement says NOT
        // NULL, and its fourth is 1 only on the PRIMARY KEY column: packageName gets true, 1 and
        // the nullable _location gets false, 0. The capacity 14 equals this table's column count.
        final HashMap<String, d_2.a_2> _columnsAllApps = new HashMap<String, d_2.a_2>(14);
        _columnsAllApps.put("label", new d_2.a_2("label", "TEXT", true, 0, null, 1));
        _columnsAllApps.put("packageName", new d_2.a_2("packageName", "TEXT", true, 1, null, 1));
        _columnsAllApps.put("icon", new d_2.a_2("icon", "BLOB", true, 0, null, 1));
        _columnsAllApps.put("isAllowed", new d_2.a_2("isAllowed", "INTEGER", true, 0, null, 1));
        _columnsAllApps.put("profileID", new d_2.a_2("profileID", "TEXT", true, 0, null, 1));
        _columnsAllApps.put("_location", new d_2.a_2("_location", "TEXT", false, 0, null, 1));
        _columnsAllApps.put("_x", new d_2.a_2("_x", "INTEGER", true, 0, null, 1));
        _columnsAllApps.put("_y", new d_2.a_2("_y", "INTEGER", true, 0, null, 1));
        _columnsAllApps.put("_spanX", new d_2.a_2("_spanX", "INTEGER", true, 0, null, 1));
        _columnsAllApps.put("_spanY", new d_2.a_2("_spanY", "INTEGER", true, 0, null, 1));
        _columnsAllApps.put("id", new d_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsAllApps.put("_actionValue", new d_2.a_2("_actionValue", "INTEGER", true, 0, null, 1));
        _columnsAllApps.put("_widgetValue", new d_2.a_2("_widgetValue", "INTEGER", true, 0, null, 1));
        _columnsAllApps.put("type", new d_2.a_2("type", "TEXT", false, 0, null, 1));
        // Both sets are empty because the CREATE statement declares neither foreign keys nor
        // indices.
        final HashSet<d_2.b_2> _foreignKeysAllApps = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesAllApps = new HashSet<d_2.d_3>(0);
        final d_2 _infoAllApps = new d_2("all_apps", _columnsAllApps, _foreignKeysAllApps, _indicesAllApps);
        // Descriptor read back from the open database, compared with the expected one through
        // equals.
        final d_2 _existingAllApps = d_2.a(db, "all_apps");
        if (!_infoAllApps.equals(_existingAllApps)) {
          // The message names the table and its model class, then prints both descriptors for
          // comparison.
          return new y_2.b_2(false, "all_apps(com.ralvemex.app.models.AppInfo).\n"
                  + " Expected:\n" + _infoAllApps + "\n"
                  + " Found:\n" + _existingAllApps);
        }
        // allowed_apps repeats the layout columns of all_apps but lacks isAllowed, profileID, id,
        // _actionValue, _widgetValue and type.
        final HashMap<String, d_2.a_2> _columnsAllowedApps = new HashMap<String, d_2.a_2>(8);
        _columnsAllowedApps.put("label", new d_2.a_2("label", "TEXT", true, 0, null, 1));
        _columnsAllowedApps.put("packageName", new d_2.a_2("packageName", "TEXT", true, 1, null, 1));
        _columnsAllowedApps.put("icon", new d_2.a_2("icon", "BLOB", true, 0, null, 1));
        _columnsAllowedApps.put("_location", new d_2.a_2("_location", "TEXT", false, 0, null, 1));
        _columnsAllowedApps.put("_x", new d_2.a_2("_x", "INTEGER", true, 0, null, 1));
        _columnsAllowedApps.put("_y", new d_2.a_2("_y", "INTEGER", true, 0, null, 1));
        _columnsAllowedApps.put("_spanX", new d_2.a_2("_spanX", "INTEGER", true, 0, null, 1));
        _columnsAllowedApps.put("_spanY", new d_2.a_2("_spanY", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysAllowedApps = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesAllowedApps = new HashSet<d_2.d_3>(0);
        final d_2 _infoAllowedApps = new d_2("allowed_apps", _columnsAllowedApps, _foreignKeysAllowedApps, _indicesAllowedApps);
        final d_2 _existingAllowedApps = d_2.a(db, "allowed_apps");
        if (!_infoAllowedApps.equals(_existingAllowedApps)) {
          return new y_2.b_2(false, "allowed_apps(com.ralvemex.app.models.AllowedAppInfo).\n"
                  + " Expected:\n" + _infoAllowedApps + "\n"
                  + " Found:\n" + _existingAllowedApps);
        }
        // profile and screen_saver both key on userID and declare type NOT NULL, unlike
        // all_apps.type, which is nullable.
        final HashMap<String, d_2.a_2> _columnsProfile = new HashMap<String, d_2.a_2>(3);
        _columnsProfile.put("userID", new d_2.a_2("userID", "TEXT", true, 1, null, 1));
        _columnsProfile.put("background_url", new d_2.a_2("background_url", "TEXT", true, 0, null, 1));
        _columnsProfile.put("type", new d_2.a_2("type", "TEXT", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysProfile = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesProfile = new HashSet<d_2.d_3>(0);
        final d_2 _infoProfile = new d_2("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final d_2 _existingProfile = d_2.a(db, "profile");
        if (!_infoProfile.equals(_existingProfile)) {
          return new y_2.b_2(false, "profile(com.ralvemex.app.models.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // banner_ads has just two NOT NULL text columns, keyed by ad_id.
        final HashMap<String, d_2.a_2> _columnsBannerAds = new HashMap<String, d_2.a_2>(2);
        _columnsBannerAds.put("ad_id", new d_2.a_2("ad_id", "TEXT", true, 1, null, 1));
        _columnsBannerAds.put("ad_url", new d_2.a_2("ad_url", "TEXT", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysBannerAds = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesBannerAds = new HashSet<d_2.d_3>(0);
        final d_2 _infoBannerAds = new d_2("banner_ads", _columnsBannerAds, _foreignKeysBannerAds, _indicesBannerAds);
        final d_2 _existingBannerAds = d_2.a(db, "banner_ads");
        if (!_infoBannerAds.equals(_existingBannerAds)) {
          return new y_2.b_2(false, "banner_ads(com.ralvemex.app.models.BannerAds).\n"
                  + " Expected:\n" + _infoBannerAds + "\n"
                  + " Found:\n" + _existingBannerAds);
        }
        final HashMap<String, d_2.a_2> _columnsScreenSaver = new HashMap<String, d_2.a_2>(3);
        _columnsScreenSaver.put("userID", new d_2.a_2("userID", "TEXT", true, 1, null, 1));
        _columnsScreenSaver.put("screenSaver_url", new d_2.a_2("screenSaver_url", "TEXT", true, 0, null, 1));
        _columnsScreenSaver.put("type", new d_2.a_2("type", "TEXT", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysScreenSaver = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesScreenSaver = new HashSet<d_2.d_3>(0);
        final d_2 _infoScreenSaver = new d_2("screen_saver", _columnsScreenSaver, _foreignKeysScreenSaver, _indicesScreenSaver);
        final d_2 _existingScreenSaver = d_2.a(db, "screen_saver");
        if (!_infoScreenSaver.equals(_existingScreenSaver)) {
          return new y_2.b_2(false, "screen_saver(com.ralvemex.app.models.ScreenSaver).\n"
                  + " Expected:\n" + _infoScreenSaver + "\n"
                  + " Found:\n" + _existingScreenSaver);
        }
        // Reached only when all five tables compare equal, so the message is null.
        return new y_2.b_2(true, null);
      }
    }, "c012b05d8d1320cc0da2e9453ad74438", "cd79d4e1661e3bccc25cb28e51c5d50b");
    final Context context = configuration.b;
    final String name = configuration.c;
    // Checked after the delegate is built; a null name is not rejected here and is passed on as
    // is.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new k1.b_2(context, name, _openHelperDelegate, false);
  }

  // Deletes all rows from the five tables inside one transaction; if any DELETE throws,
  // setTransactionSuccessful is skipped before the transaction ends.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `all_apps`");
      _db.execSQL("DELETE FROM `allowed_apps`");
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `banner_ads`");
      _db.execSQL("DELETE FROM `screen_saver`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction, then runs a full WAL checkpoint and closes
      // the returned cursor.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, as when clearAllTables is called within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds a p from this database with no shadow tables, no views and the five table names; a new
  // table must be added to this list too.
  @Override
  public p c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new p(this, _shadowTablesMap, _viewTables, "all_apps","allowed_apps","profile","banner_ads","screen_saver");
  }

  // Maps four DAO interfaces to empty lists, so none of them declares any type converter classes.
  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppsDao.class, Collections.emptyList());
    _typeConvertersMap.put(AllowedAppDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileDao2.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the first null check avoids locking once the field is set, and
  // the second, under this object's lock, stops two threads that both saw null from each building
  // an AppsDaoImpl.
  @Override
  public AppsDao getAppInfoDao() {
    if (_appsDao != null) {
      return _appsDao;
    } else {
      synchronized(this) {
        if(_appsDao == null) {
          _appsDao = new AppsDaoImpl(this);
        }
        return _appsDao;
      }
    }
  }

  // Same pattern; the instance created and cached for ProfileDao is a BannerAdsDaoImpl. All three
  // getters lock this, so first-time creation of different DAOs is serialized.
  @Override
  public ProfileDao getProfileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new BannerAdsDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }

  // Same pattern, caching a ProfileDaoImpl as this database's ProfileDao2.
  @Override
  public ProfileDao2 getScreenSaverDao() {
    if (_profileDao22 != null) {
      return _profileDao22;
    } else {
      synchronized(this) {
        if(_profileDao22 == null) {
          _profileDao22 = new ProfileDaoImpl(this);
        }
        return _profileDao22;
      }
    }
  }
}
