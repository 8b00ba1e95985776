/*
 * Stores and loads AppInfo rows in the all_apps table. Three m_2 subclasses each override c() to
 * give an SQL statement and e() to bind an AppInfo's fields to it, and a b0_2 subclass gives the
 * delete-by-package statement. Every DAO method wraps its work in a Callable handed with the
 * continuation to f1.j_2, d for writes and c with a CancellationSignal for reads. Reads turn
 * cursor rows back into AppInfo objects, with badge and weight stored as text through two pairs of
 * converters that must stay inverse of each other.
 */
package app.allapps;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.model3.AppInfo;
import app.database.b0_2;
import app.database.m_2;
import app.database.x;
import app.database.z;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppsDaoImpl implements AppsDao {
    // Passed to every statement holder built in the constructor and to f1.j_2 and h1.c_2 in each
    // DAO method, so all of them work against the same instance.
    public final x __db;

    // Holds the INSERT OR REPLACE statement over all fourteen columns; only insertAll uses it.
    public final m_2 __insertionAdapterOfAppInfo;

    // Matches on packageName alone, so every row sharing the entity's package name is removed
    // whatever its other columns hold; only delete uses it.
    public final m_2 __deletionAdapterOfAppInfo;

    // Rewrites all fourteen columns of rows matched by packageName; update and updateAll both use
    // it.
    public final m_2 __updateAdapterOfAppInfo;

    // Carries the same WHERE clause as the deletion adapter but is bound from a plain string, so
    // callers need no AppInfo to delete a package.
    public final b0_2 __preparedStmtOfDeleteByPackageName;

    // Each anonymous subclass fixes its SQL text in c() and, for the three m_2 ones, its binding
    // in e(), so adding or renaming a column means editing both methods of every affected subclass
    // together.
    public AppsDaoImpl(final x __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppInfo = new m_2(__db) {
            // The fourteen placeholders follow the column list one to one, so placeholder n here
            // is index n in e() below; reordering either side would store fields in the wrong
            // columns.
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `all_apps` (`label`,`packageName`,`icon`,`isAllowed`,`profileID`,`_location`,`_x`,`_y`,`_spanX`,`_spanY`,`id`,`_actionValue`,`_widgetValue`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds fields in column order: a null label, packageName, icon or profileId goes to C
            // at its index, otherwise strings go to t, the icon bytes to b0 and ints to W. Field
            // and column names differ, for example rank is written to id at index 11 and priority
            // to _x at index 7.
            @Override
            public void e(final j1.f_2 statement, final Object item) {
                final AppInfo entity = (AppInfo) item;
                if (entity.label == null) {
                    statement.C(1);
                } else {
                    statement.t(1, entity.label);
                }
                if (entity.packageName == null) {
                    statement.C(2);
                } else {
                    statement.t(2, entity.packageName);
                }
                if (entity.icon == null) {
                    statement.C(3);
                } else {
                    statement.b0(3, entity.icon);
                }
                // Written as 1 or 0, so the isAllowed = 1 and isAllowed = 0 queries together cover
                // every row this adapter writes; allowed true becomes 1.
                final int _tmp = entity.allowed ? 1 : 0;
                statement.W(4, _tmp);
                if (entity.profileId == null) {
                    statement.C(5);
                } else {
                    statement.t(5, entity.profileId);
                }
                // badge is stored as its text name: 2 becomes Desktop, 0 becomes null and goes to
                // C, and a value outside 0..3 throws IllegalArgumentException out of e(), ending
                // insertAll through its finally blocks.
                final String _tmp_1 = __containerTypeToString(entity.badge);
                if (_tmp_1 == null) {
                    statement.C(6);
                } else {
                    statement.t(6, _tmp_1);
                }
                // These seven ints bind directly, in this order, to _x, _y, _spanX, _spanY, id,
                // _actionValue and _widgetValue.
                statement.W(7, entity.priority);
                statement.W(8, entity.order);
                statement.W(9, entity.state);
                statement.W(10, entity.flags);
                statement.W(11, entity.rank);
                statement.W(12, entity.score);
                statement.W(13, entity.position);
                // weight is stored as text, for example 4 as ACTION; 0 becomes null and goes to C,
                // and any value below 0 or above 5 throws.
                final String _tmp_2 = __itemTypeToString(entity.weight);
                if (_tmp_2 == null) {
                    statement.C(14);
                } else {
                    statement.t(14, _tmp_2);
                }
            }
        };
        // Only packageName is bound, so two AppInfo objects with the same packageName but
        // different other fields delete the same rows.
        this.__deletionAdapterOfAppInfo = new m_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM `all_apps` WHERE `packageName` = ?";
            }

            @Override
            public void e(final j1.f_2 statement, final Object item) {
                final AppInfo entity = (AppInfo) item;
                if (entity.packageName == null) {
                    statement.C(1);
                } else {
                    statement.t(1, entity.packageName);
                }
            }
        };
        // Index 2 and index 15 both come from entity.packageName, so an update can only rewrite
        // rows that already hold that package name and can never rename one.
        this.__updateAdapterOfAppInfo = new m_2(__db) {
            // OR REPLACE is SQLite's conflict rule: if the new values would break a uniqueness
            // constraint against another row, that row is deleted instead of the update failing.
            @Override
            public String c() {
                return "UPDATE OR REPLACE `all_apps` SET `label` = ?,`packageName` = ?,`icon` = ?,`isAllowed` = ?,`profileID` = ?,`_location` = ?,`_x` = ?,`_y` = ?,`_spanX` = ?,`_spanY` = ?,`id` = ?,`_actionValue` = ?,`_widgetValue` = ?,`type` = ? WHERE `packageName` = ?";
            }

            // Indices 1 through 14 bind exactly as the insertion adapter's e() does, so any change
            // to one column's binding has to be made in both.
            @Override
            public void e(final j1.f_2 statement, final Object item) {
                final AppInfo entity = (AppInfo) item;
                if (entity.label == null) {
                    statement.C(1);
                } else {
                    statement.t(1, entity.label);
                }
                if (entity.packageName == null) {
                    statement.C(2);
                } else {
                    statement.t(2, entity.packageName);
                }
                if (entity.icon == null) {
                    statement.C(3);
                } else {
                    statement.b0(3, entity.icon);
                }
                final int _tmp = entity.allowed ? 1 : 0;
                statement.W(4, _tmp);
                if (entity.profileId == null) {
                    statement.C(5);
                } else {
                    statement.t(5, entity.profileId);
                }
                final String _tmp_1 = __containerTypeToString(entity.badge);
                if (_tmp_1 == null) {
                    statement.C(6);
                } else {
                    statement.t(6, _tmp_1);
                }
                statement.W(7, entity.priority);
                statement.W(8, entity.order);
                statement.W(9, entity.state);
                statement.W(10, entity.flags);
                statement.W(11, entity.rank);
                statement.W(12, entity.score);
                statement.W(13, entity.position);
                final String _tmp_2 = __itemTypeToString(entity.weight);
                if (_tmp_2 == null) {
                    statement.C(14);
                } else {
                    statement.t(14, _tmp_2);
                }
                // Index 15 fills the WHERE placeholder, which comes after the fourteen SET values
                // in the SQL text.
                if (entity.packageName == null) {
                    statement.C(15);
                } else {
                    statement.t(15, entity.packageName);
                }
            }
        };
        // Its one placeholder is bound by deleteByPackageName itself, as this subclass has no e()
        // override.
        this.__preparedStmtOfDeleteByPackageName = new b0_2(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM all_apps WHERE packageName = ?";
                return _query;
            }
        };
        new AtomicBoolean(false);
    }

    // Every write hands a Callable and the continuation to f1.j_2.d with true, while both reads
    // use f1.j_2.c with false; the method returns that call's result unchanged.
    @Override
    public Object insertAll(final List<AppInfo> appInfo,
            final Continuation<? super Unit> continuation) {
        return f1.j_2.d(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // a() and g() run before the try, so if either throws, neither k() nor h() runs.
                __db.a();
                __db.g();
                try {
                    // Binds and inserts every entity with one shared statement
                    final j1.f_2 _stmt = __insertionAdapterOfAppInfo.a();
                    try {
                        // An empty list skips the loop but still reaches k() and returns Unit.
                        for (Object _entity : appInfo) {
                            __insertionAdapterOfAppInfo.e(_stmt, _entity);
                            _stmt.j0();
                        }
                    } finally {
                        // Hands the shared statement back through d() even when an entity throws
                        // midway, before the outer finally reaches h().
                        __insertionAdapterOfAppInfo.d(_stmt);
                    }
                    // Reached only if the loop finished; h() in the finally runs on both paths, so
                    // one failing entity leaves k() uncalled for the whole list.
                    __db.k();
                    return Unit.INSTANCE;
                } finally {
                    __db.h();
                }
            }
        }, continuation);
    }

    // Passes the single entity to the update adapter's f() rather than binding a shared statement,
    // inside the same a(), g(), k(), h() order as insertAll.
    @Override
    public Object update(final AppInfo appInfo, final Continuation<? super Unit> continuation) {
        return f1.j_2.d(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.a();
                __db.g();
                try {
                    __updateAdapterOfAppInfo.f(appInfo);
                    __db.k();
                    return Unit.INSTANCE;
                } finally {
                    __db.h();
                }
            }
        }, continuation);
    }

    // Same shape as insertAll, but each bound entity is run with w() instead of j0(), against the
    // UPDATE matched by packageName; an entity whose package name has no row changes nothing.
    @Override
    public Object updateAll(final List<AppInfo> appInfo,
            final Continuation<? super Unit> continuation) {
        return f1.j_2.d(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.a();
                __db.g();
                try {
                    // Binds and updates every entity with one shared statement
                    final j1.f_2 _stmt = __updateAdapterOfAppInfo.a();
                    try {
                        for (Object _entity : appInfo) {
                            __updateAdapterOfAppInfo.e(_stmt, _entity);
                            _stmt.w();
                        }
                    } finally {
                        __updateAdapterOfAppInfo.d(_stmt);
                    }
                    __db.k();
                    return Unit.INSTANCE;
                } finally {
                    __db.h();
                }
            }
        }, continuation);
    }

    // Removes every row whose packageName equals the entity's through the deletion adapter's f();
    // the entity's other fields play no part.
    @Override
    public Object delete(final AppInfo appInfo, final Continuation<? super Unit> continuation) {
        return f1.j_2.d(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.a();
                __db.g();
                try {
                    __deletionAdapterOfAppInfo.f(appInfo);
                    __db.k();
                    return Unit.INSTANCE;
                } finally {
                    __db.h();
                }
            }
        }, continuation);
    }

    // Unlike the adapter paths, the argument is bound before a() and g(), and d() returns the
    // statement only after h() in the finally, so it stays held even when w() throws.
    @Override
    public Object deleteByPackageName(final String packageName,
            final Continuation<? super Unit> continuation) {
        return f1.j_2.d(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final j1.f_2 _stmt = __preparedStmtOfDeleteByPackageName.a();
                // SQLite numbers placeholders from 1, and this statement has just one.
                int _argIndex = 1;
                if (packageName == null) {
                    _stmt.C(_argIndex);
                } else {
                    _stmt.t(_argIndex, packageName);
                }
                __db.a();
                __db.g();
                try {
                    _stmt.w();
                    __db.k();
                    return Unit.INSTANCE;
                } finally {
                    __db.h();
                    __preparedStmtOfDeleteByPackageName.d(_stmt);
                }
            }
        }, continuation);
    }

    // The z statement and the CancellationSignal are made once per call, before f1.j_2.c runs the
    // Callable; the list itself is built inside call().
    @Override
    public Object getAllowedApps(final Continuation<? super List<AppInfo>> continuation) {
        final String _sql = "SELECT * FROM all_apps WHERE isAllowed = 1";
        final z _statement = z.b(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return f1.j_2.c(__db, false, _cancellationSignal, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() throws Exception {
                final Cursor _cursor = h1.c_2.a(__db, _statement, false, null);
                try {
                    // Each index comes from h1.b_2.a with a column name, once before the loop, and
                    // is reused for every row; the names are the fourteen columns the insertion
                    // adapter writes.
                    final int _cursorIndexOfLabel = h1.b_2.a(_cursor, "label");
                    final int _cursorIndexOfPackageName = h1.b_2.a(_cursor, "packageName");
                    final int _cursorIndexOfIcon = h1.b_2.a(_cursor, "icon");
                    final int _cursorIndexOfAllowed = h1.b_2.a(_cursor, "isAllowed");
                    final int _cursorIndexOfProfileId = h1.b_2.a(_cursor, "profileID");
                    final int _cursorIndexOfBadge = h1.b_2.a(_cursor, "_location");
                    final int _cursorIndexOfPriority = h1.b_2.a(_cursor, "_x");
                    final int _cursorIndexOfOrder = h1.b_2.a(_cursor, "_y");
                    final int _cursorIndexOfState = h1.b_2.a(_cursor, "_spanX");
                    final int _cursorIndexOfFlags = h1.b_2.a(_cursor, "_spanY");
                    final int _cursorIndexOfRank = h1.b_2.a(_cursor, "id");
                    final int _cursorIndexOfScore = h1.b_2.a(_cursor, "_actionValue");
                    final int _cursorIndexOfPosition = h1.b_2.a(_cursor, "_widgetValue");
                    final int _cursorIndexOfWeight = h1.b_2.a(_cursor, "type");
                    // Sized from getCount; an empty result leaves the loop unrun and returns an
                    // empty list, never null.
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpLabel;
                        // Text and blob columns are checked with isNull first so SQL NULL reaches
                        // the constructor as Java null; the int columns are read with getInt
                        // directly.
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final byte[] _tmpIcon;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
                        }
                        final boolean _tmpAllowed;
                        final int _tmp;
                        // Any nonzero value reads as true, so the 1 written by the adapters maps
                        // back to true.
                        _tmp = _cursor.getInt(_cursorIndexOfAllowed);
                        _tmpAllowed = _tmp != 0;
                        final String _tmpProfileId;
                        if (_cursor.isNull(_cursorIndexOfProfileId)) {
                            _tmpProfileId = null;
                        } else {
                            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
                        }
                        // Five fields go through the constructor; the other nine are assigned one
                        // by one after it.
                        _item = new AppInfo(_tmpLabel,_tmpPackageName,_tmpIcon,_tmpAllowed,_tmpProfileId);
                        final int _tmpBadge;
                        // Reverses the badge conversion: Desktop reads back as 2 and a null string
                        // as 0, while a stored name other than Dock, Desktop or Group throws and
                        // fails the whole query.
                        _tmpBadge = __stringToContainerType(_cursor.getString(_cursorIndexOfBadge));
                        _item.badge = _tmpBadge;
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _item.priority = _tmpPriority;
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _item.order = _tmpOrder;
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        _item.state = _tmpState;
                        final int _tmpFlags;
                        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
                        _item.flags = _tmpFlags;
                        final int _tmpRank;
                        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                        _item.rank = _tmpRank;
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        _item.score = _tmpScore;
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item.position = _tmpPosition;
                        final int _tmpWeight;
                        // type text maps back to 1 through 5, for example WIDGET to 5; an unknown
                        // name throws here too.
                        _tmpWeight = __stringToItemType(_cursor.getString(_cursorIndexOfWeight));
                        _item.weight = _tmpWeight;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs whether the loop finished or a converter threw, so the cursor is closed
                    // and _statement.k() called on both paths.
                    _cursor.close();
                    _statement.k();
                }
            }
        }, continuation);
    }

    // Differs from getAllowedApps only in its WHERE value, keeping rows stored with isAllowed = 0;
    // the two cursor loops must be changed together.
    @Override
    public Object getDisallowedApps(final Continuation<? super List<AppInfo>> continuation) {
        final String _sql = "SELECT * FROM all_apps WHERE isAllowed = 0";
        final z _statement = z.b(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return f1.j_2.c(__db, false, _cancellationSignal, new Callable<List<AppInfo>>() {
            @Override
            public List<AppInfo> call() throws Exception {
                final Cursor _cursor = h1.c_2.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfLabel = h1.b_2.a(_cursor, "label");
                    final int _cursorIndexOfPackageName = h1.b_2.a(_cursor, "packageName");
                    final int _cursorIndexOfIcon = h1.b_2.a(_cursor, "icon");
                    final int _cursorIndexOfAllowed = h1.b_2.a(_cursor, "isAllowed");
                    final int _cursorIndexOfProfileId = h1.b_2.a(_cursor, "profileID");
                    final int _cursorIndexOfBadge = h1.b_2.a(_cursor, "_location");
                    final int _cursorIndexOfPriority = h1.b_2.a(_cursor, "_x");
                    final int _cursorIndexOfOrder = h1.b_2.a(_cursor, "_y");
                    final int _cursorIndexOfState = h1.b_2.a(_cursor, "_spanX");
                    final int _cursorIndexOfFlags = h1.b_2.a(_cursor, "_spanY");
                    final int _cursorIndexOfRank = h1.b_2.a(_cursor, "id");
                    final int _cursorIndexOfScore = h1.b_2.a(_cursor, "_actionValue");
                    final int _cursorIndexOfPosition = h1.b_2.a(_cursor, "_widgetValue");
                    final int _cursorIndexOfWeight = h1.b_2.a(_cursor, "type");
                    final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppInfo _item;
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        final byte[] _tmpIcon;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getBlob(_cursorIndexOfIcon);
                        }
                        final boolean _tmpAllowed;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfAllowed);
                        // Given the WHERE clause, rows reaching here were stored as 0, so each
                        // item comes back with allowed false.
                        _tmpAllowed = _tmp != 0;
                        final String _tmpProfileId;
                        if (_cursor.isNull(_cursorIndexOfProfileId)) {
                            _tmpProfileId = null;
                        } else {
                            _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
                        }
                        _item = new AppInfo(_tmpLabel,_tmpPackageName,_tmpIcon,_tmpAllowed,_tmpProfileId);
                        final int _tmpBadge;
                        _tmpBadge = __stringToContainerType(_cursor.getString(_cursorIndexOfBadge));
                        _item.badge = _tmpBadge;
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _item.priority = _tmpPriority;
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _item.order = _tmpOrder;
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        _item.state = _tmpState;
                        final int _tmpFlags;
                        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
                        _item.flags = _tmpFlags;
                        final int _tmpRank;
                        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                        _item.rank = _tmpRank;
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        _item.score = _tmpScore;
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item.position = _tmpPosition;
                        final int _tmpWeight;
                        _tmpWeight = __stringToItemType(_cursor.getString(_cursorIndexOfWeight));
                        _item.weight = _tmpWeight;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.k();
                }
            }
        }, continuation);
    }

    // 0 stands for a null value, 1..3 for the stored names
    private String __containerTypeToString(final int value) {
        // Example: value 2 gives _tmp 1 and Desktop; value 4 gives _tmp 3, falls to default and
        // throws, as does any negative value.
        String _result = null;
        if (value != 0) {
            int _tmp = value - 1;

            switch (_tmp) {
                case 0: {
                    _result = "Dock";
                    break;
                }
                case 1: {
                    _result = "Desktop";
                    break;
                }
                case 2: {
                    _result = "Group";
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                            + value);
                }
            }
        }
        return _result;
    }

    // 0 stands for a null value, 1..5 for the stored names
    private String __itemTypeToString(final int value) {
        // Example: value 4 gives _tmp 3 and ACTION; value 6 gives _tmp 5 and throws.
        String _result = null;
        if (value != 0) {
            int _tmp = value - 1;

            switch (_tmp) {
                case 0: {
                    _result = "APP";
                    break;
                }
                case 1: {
                    _result = "SHORTCUT";
                    break;
                }
                case 2: {
                    _result = "GROUP";
                    break;
                }
                case 3: {
                    _result = "ACTION";
                    break;
                }
                case 4: {
                    _result = "WIDGET";
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                            + value);
                }
            }
        }
        return _result;
    }

    // Inverse of __containerTypeToString: Dock, Desktop and Group give 1, 2 and 3 and null gives
    // 0, so 0..3 survive a round trip; the switch compares with equals, so lowercase desktop
    // throws.
    private static int __stringToContainerType(final String value) {
        if (value == null) {
            return 0;
        }
        switch (value) {
            case "Dock": {
                return 1;
            }
            case "Desktop": {
                return 2;
            }
            case "Group": {
                return 3;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
    }

    // Inverse of __itemTypeToString, APP through WIDGET giving 1 through 5 and null giving 0; the
    // two tables must change together or stored rows stop reading back.
    private static int __stringToItemType(final String value) {
        if (value == null) {
            return 0;
        }
        switch (value) {
            case "APP": {
                return 1;
            }
            case "SHORTCUT": {
                return 2;
            }
            case "GROUP": {
                return 3;
            }
            case "ACTION": {
                return 4;
            }
            case "WIDGET": {
                return 5;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
    }
}
