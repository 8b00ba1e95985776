/*
 * Keeps launcher home-screen items in the SQLite table "home" of home.db, one row per item keyed
 * by the item's random id in the time column and filtered by the profile id read from
 * HomeFragment.instance. The constructor opens the writable connection and stores it in the static
 * fields database and db, so a HomeDbHelper must be built before any query method runs. Items are
 * written through upsertItem, insertItem, replaceItem, updateItem and updateItemState, with each
 * kind's extra payload packed into the data column. getItemsByPage and cursorToItem read rows back
 * and unpack data per kind, and for folders they look up child ids through findItemByTime.
 * Inserting an entry that carries an intent also posts an add request to the server through the
 * AppsViewModel.
 */
package app.allapps;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralvemex.app.ui.apps.AppsViewModel;
import com.ralvemex.app.ui.home.HomeFragment;

import app.popup.AppUtils;
import app.base.ItemTypeConverter;
import app.bootstrap.AppEnvironment;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.icons.IconStore;
import app.apps.jobs.AddAppToHomeOnServerCoroutine;
import app.model2.AllowedApp;
import app.model3.LauncherItem;
import app.model3.ResolvedApp;
import app.network.Resource;
import app.network.StatusMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "home.db";
    private static final String TABLE_HOME = "home";
    /**
     * Static, so every instance and every static caller shares one connection; each constructor
     * call assigns it again, and the last call wins.
     */
    public static SQLiteDatabase database;
    /** The same connection, under the name some callers use. */
    public static SQLiteDatabase db;
    /**
     * Used only by insertItem and updateItem, which save icons through IconStore.
     */
    public Context context;

    // The HomeDbHelper constructor
    public HomeDbHelper(Context context) {
        // Version 1; when the stored version differs, onUpgrade and onDowngrade both drop the
        // table and rebuild it, so every saved item is lost.
        super(context, DATABASE_NAME, null, 1);

        // On first use, opening the database runs onCreate; this happens before this.context is
        // set, which onCreate does not need.
        database = getWritableDatabase();
        db = database;
        this.context = context;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // time is the primary key and holds the item's random id, so one id can exist only once
        // across all profiles; x and y hold badgeCount and unreadCount; data holds the per-kind
        // encoding.
        db.execSQL("CREATE TABLE " + TABLE_HOME
                + " (time INTEGER PRIMARY KEY,type VARCHAR,label VARCHAR,x INTEGER,y INTEGER,data VARCHAR,"
                + "page INTEGER,desktop INTEGER,state INTEGER,profile_id INTEGER,server_id INTEGER,package_name VARCHAR)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME);

        // Create tables again
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME);

        // Create tables again
        onCreate(db);
    }

    /**
     * Lists every row of every profile as "column: value" lines with a blank line between rows; an
     * empty table gives only the header line.
     */
    public String getTableDump() {
        String tableDump = String.format("Table %s:\n", TABLE_HOME);
        String selectQuery = "SELECT * FROM " + TABLE_HOME;
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            String[] columnNames = cursor.getColumnNames();
            do {
                for (String name : columnNames) {
                    // Columns are looked up by name on every row; a NULL value is printed as
                    // "null" by the %s format.
                    tableDump += String.format("%s: %s\n", name, cursor.getString(cursor.getColumnIndex(name)));
                }
                tableDump += "\n";
            } while (cursor.moveToNext());
        }
        cursor.close();

        return tableDump;
    }

    /**
     * Returns true when the current profile has at least one row with this server_id; the count
     * comes from fetching all matching rows.
     */
    public boolean hasServerId(int serverID) {
        Log.e("serverID", "check serverID = " + serverID);
        String countQuery = "SELECT * FROM " + HomeDbHelper.TABLE_HOME + " WHERE server_id = " + serverID +
                " AND profile_id = " + HomeFragment.instance.myPreference.getProfileId();
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        Log.e("serverID", "count = " + count);
        if (count == 0) {
            Log.e("serverID", "true ");
            return false;
        }

        Log.e("serverID", "false ");
        return true;
    }

    /**
     * A count of 0 inserts a new row and a count of 1 goes through replaceItem; a higher count
     * cannot occur because time is the primary key.
     */
    public void upsertItem(LauncherItem item, int page, int desktop) {
        String selectQuery = "SELECT * FROM " + TABLE_HOME + " WHERE time = " + item.getRandomId()
                + " AND profile_id = " + HomeFragment.instance.myPreference.getProfileId();
        Cursor cursor = HomeDbHelper.database.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();

        if (count == 0) {
            insertItem(item, page, desktop);
        } else if (count == 1) {
            replaceItem(item, page, desktop);
        }
    }

    /**
     * Builds the full row for the item; page is stored as given and state is always 1, so the row
     * is visible to getItemsByPage only when desktop is passed as 2.
     */
    public void insertItem(LauncherItem item, int page, int desktop) {
        Log.i(HomeDbHelper.class.getName(), String.format("createItem: %s (ID: %d)", item.name, item.getRandomId()));

        ContentValues values = new ContentValues();
        values.put("time", item.getRandomId());
        // The type is stored as a name, and cursorToItem turns it back into a number with
        // ItemTypeConverter.fromTypeName.
        values.put("type", ItemTypeConverter.toTypeName(item.type));
        values.put("label", item.name);
        values.put("x", item.badgeCount);
        values.put("y", item.unreadCount);
        values.put("profile_id", HomeFragment.instance.myPreference.getProfileId());
        values.put("package_name", item.packageName);

        // The branch uses StatusMapper.ordinal(item.type), not the raw type: 0 and 1 store an
        // intent and a server id, 2 stores child ids, 3 stores width, and 4 stores three numbers.
        switch (StatusMapper.ordinal(item.type)) {
            case 0:
            case 1:
                // item.label carries the server id; cursorToItem reads it back with
                // Integer.parseInt, so it must be numeric, for example "42".
                values.put("server_id", item.label);
                // The icon is saved under the random id in decimal, for example 1234 becomes
                // "1234"; cursorToItem does not read this file and gets the icon from the session
                // config instead.
                IconStore.save(context, IconStore.encode(item.icon), Integer.toString(item.getRandomId()));
                // cursorToItem decodes this value with Intent.parseUri, so IconStore.toUri must
                // produce a form that parseUri accepts.
                values.put("data", IconStore.toUri(item.intent));

                // Register the app on the server, or report that the network is down
                HomeFragment fragment = HomeFragment.instance;
                String appId = item.label;
                AppsViewModel model = fragment.getAppsViewModel();
                // When offline, only status 2 with a message is posted; there is no server call
                // and no appList entry is marked, but the local row is still inserted below.
                if (!model.getNetworkHelper().isConnected()) {
                    model.addAppState.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
                } else {
                    // Status 3 is posted synchronously before the coroutine is launched.
                    model.addAppState.setValue(new Resource<>(3, null, null));
                    HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
                    // The coroutine runs in the view model's scope and ends when that scope is
                    // cleared; the row insert below does not wait for it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAppToHomeOnServerCoroutine(model, headers, appId, null));
                    // The launcher's app list follows what the server is told, so a resync keeps this icon.
                    for (AllowedApp app : fragment.appList) {
                        // Entries match when the label equals the app id in decimal, so label "42"
                        // matches id 42; null entries are skipped, and every match is marked.
                        if (app != null && appId.equals(String.valueOf(app.getId()))) app.setIsOnHomeScreen(true);
                    }
                }
                break;

            case 2:
                String children = "";
                // Each non-null child id is followed by '#', so children 5 and 9 give "5#9#", and
                // no children give "".
                for (LauncherItem child : item.children) {
                    if (child != null) {
                        children += child.getRandomId() + "#";
                    }
                }
                values.put("data", children);
                break;

            case 3:
                values.put("data", item.width);
                break;

            case 4:
                // The three fields are joined by '#', so 3, 0, 1 gives "3#0#1"; cursorToItem reads
                // exactly these three positions.
                values.put("data", item.height + "#" + item.visibility + "#" + item.enabled);
                break;

            default:
                break;
        }

        // getItemsByPage uses page as a list index, so it must be zero or more.
        values.put("page", page);
        // desktop is passed one-based and stored zero-based
        values.put("desktop", desktop - 1);
        values.put("state", 1);
        HomeDbHelper.database.insert(HomeDbHelper.TABLE_HOME, null, values);

    }

    /**
     * The row is deleted by id only, with no children removed, and then inserted again, so page
     * and desktop take the new values and state goes back to 1.
     */
    public void replaceItem(LauncherItem item, int page, int desktop) {
        Log.i(HomeDbHelper.class.getName(), String.format("updateItem: %s %d", item.name, item.getRandomId()));

        deleteItem(item, false);
        insertItem(item, page, desktop);
    }

    /**
     * Rewrites label, counts, package and the per-kind data in place, keeping type, page, desktop
     * and state; unlike insertItem, it makes no server call.
     */
    public void updateItem(LauncherItem item) {
        Log.i(HomeDbHelper.class.getName(), String.format("updateItem: %s %d", item.name, item.getRandomId()));

        ContentValues values = new ContentValues();
        values.put("label", item.name);
        values.put("x", item.badgeCount);
        values.put("y", item.unreadCount);
        values.put("profile_id", HomeFragment.instance.myPreference.getProfileId());
        values.put("package_name", item.packageName);

        switch (StatusMapper.ordinal(item.type)) {
            case 0:
                values.put("server_id", item.label);
                IconStore.save(context, IconStore.encode(item.icon), Integer.toString(item.getRandomId()));
                values.put("data", IconStore.toUri(item.intent));
                break;

            case 1:
                values.put("server_id", item.label);
                IconStore.save(context, IconStore.encode(item.icon), Integer.toString(item.getRandomId()));
                values.put("data", IconStore.toUri(item.intent));
                break;

            case 2:
                String children = "";
                for (LauncherItem child : item.children) {
                    children += child.getRandomId() + "#";
                }
                values.put("data", children);
                break;

            case 3:
                values.put("data", item.width);
                break;

            case 4:
                values.put("data", item.height + "#" + item.visibility + "#" + item.enabled);
                break;

            default:
                break;
        }

        database.update(
                TABLE_HOME,
                values,
                "time = " + item.getRandomId() + " AND profile_id = " + HomeFragment.instance.myPreference.getProfileId(),
                null);
    }

    /**
     * getItemsByPage loads a row only when the stored state is 1, which means state was passed as
     * 2.
     */
    public void updateItemState(LauncherItem item, int state) {
        Log.i(HomeDbHelper.class.getName(), String.format("updateItem: %s %d", item.name, item.getRandomId()));

        ContentValues values = new ContentValues();
        // state is passed one-based and stored zero-based
        values.put("state", state - 1);
        values.put("profile_id", HomeFragment.instance.myPreference.getProfileId());
        // This compares the raw item.type, not StatusMapper.ordinal as the switches do.
        if (item.type == 1 || item.type == 2) {
            values.put("server_id", item.label);
        }

        database.update(
                TABLE_HOME,
                values,
                "time = " + item.getRandomId() + " AND profile_id = " + HomeFragment.instance.myPreference.getProfileId(),
                null);
    }

    /**
     * The row is matched by time alone, across all profiles; the recursion passes the same flag,
     * so nested children are deleted before their parent.
     */
    public void deleteItem(LauncherItem item, boolean isInFolder) {
        // type 3 holds child items, which are removed along with it
        if (isInFolder && item.type == 3) {
            for (LauncherItem child : item.children) {
                deleteItem(child, isInFolder);
            }
        }
        database.delete(TABLE_HOME, "time = ?", new String[]{String.valueOf(item.getRandomId())});
    }

    /**
     * Returns null when the current profile has no row with this id; cursorToItem calls this for
     * folder children while its own cursor is still open.
     */
    public LauncherItem findItemByTime(int time) {
        String selectQuery = "SELECT * FROM " + TABLE_HOME + " WHERE time = " + time
                + " AND profile_id = " + HomeFragment.instance.myPreference.getProfileId();
        Cursor cursor = database.rawQuery(selectQuery, null);

        LauncherItem item = null;
        if (cursor.moveToFirst())
            item = cursorToItem(cursor);

        cursor.close();
        return item;
    }


    /**
     * Returns one list per page index, from 0 up to the highest page among the profile's rows; no
     * rows give an empty outer list. There is no ORDER BY, so the order within a page is whatever
     * SQLite returns.
     */
    public List<List<LauncherItem>> getItemsByPage() {
        Log.e("tableIndesx", "tableIndex = " + getTableDump());
        String selectQuery = "SELECT * FROM " + TABLE_HOME + " WHERE profile_id = " + HomeFragment.instance.myPreference.getProfileId();
        Cursor cursor = HomeDbHelper.database.rawQuery(selectQuery, null);
        List<List<LauncherItem>> items = new ArrayList<>();

        if (cursor.moveToFirst()) {
            int pageIndex = cursor.getColumnIndex("page");
            int desktopIndex = cursor.getColumnIndex("desktop");
            int stateIndex = cursor.getColumnIndex("state");
            do {
                int page = Integer.parseInt(cursor.getString(pageIndex));
                int desktop = Integer.parseInt(cursor.getString(desktopIndex));
                int state = Integer.parseInt(cursor.getString(stateIndex));

                // For example, rows on pages 0 and 2 give three lists with the middle one empty;
                // the lists grow even for rows that the filter below skips.
                while (page >= items.size()) {
                    items.add(new ArrayList<>());
                }

                Log.e("**********", "index : true");
                // Stored desktop 1 means insertItem was called with desktop 2.
                if (desktop == 1 && state == 1)
                    items.get(page).add(cursorToItem(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return items;
    }

    /**
     * The cursor must be on a row with this table's columns, because every column is read by name.
     */
    public final LauncherItem cursorToItem(Cursor cursor) {
        LauncherItem item = new LauncherItem();

        int id = Integer.parseInt(
                cursor.getString(cursor.getColumnIndex("time")));
        int type = ItemTypeConverter.fromTypeName(
                cursor.getString(cursor.getColumnIndex("type")));
        String label = cursor.getString(cursor.getColumnIndex("label"));
        int badgeCount = Integer.parseInt(
                cursor.getString(cursor.getColumnIndex("x")));
        int unreadCount = Integer.parseInt(
                cursor.getString(cursor.getColumnIndex("y")));
        String data = cursor.getString(cursor.getColumnIndex("data"));
        String packageName = cursor.getString(cursor.getColumnIndex("package_name"));

        item.randomId = id;
        item.name = label;
        item.packageName = packageName;
        item.badgeCount = badgeCount;
        item.unreadCount = unreadCount;
        item.type = type;

        // The "data" column is decoded according to the item kind
        switch (StatusMapper.ordinal(type)) {
            case 0:
                Intent intent = null;
                try {
                    // If parsing fails, the stack trace is printed, the intent stays null, and
                    // findApp is still called with that item.
                    intent = Intent.parseUri(data, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                item.intent = intent;
                ResolvedApp app = AppEnvironment.getInstance()
                        .getSessionConfig().findApp(item);
                item.icon = (app == null) ? null : app.icon;
                // The stored server_id goes back into label as text, for example 42 becomes "42";
                // a NULL server_id makes Integer.parseInt throw NumberFormatException.
                item.label = String.valueOf(Integer.parseInt(
                        cursor.getString(cursor.getColumnIndex("server_id"))));
                break;

            case 1:
                Intent intentSystem = null;
                try {
                    intentSystem = Intent.parseUri(data, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                item.intent = intentSystem;
                ResolvedApp systemApp = AppEnvironment.getInstance()
                        .getSessionConfig().findApp(item);
                item.icon = (systemApp == null) ? null : systemApp.icon;
                item.label = String.valueOf(Integer.parseInt(
                        cursor.getString(cursor.getColumnIndex("server_id"))));
                break;

            case 2:
                item.children = new ArrayList<>();

                // Java's split drops trailing empty strings, so "5#9#" gives ids 5 and 9; "" gives
                // one empty piece, which is skipped. Children not found in the current profile are
                // left out.
                String[] chains = data.split("#");
                for (String chain : chains) {
                    if (chain.isEmpty()) {
                        continue;
                    }

                    int childId = Integer.parseInt(chain);
                    LauncherItem child = findItemByTime(childId);
                    if (child != null) {
                        item.children.add(child);
                    }
                }
                break;

            case 3:
                // The data must be a plain integer here; an empty string makes parseInt throw.
                item.width = Integer.parseInt(data);
                break;

            case 4:
                // For example, "3#0#1" gives height 3, visibility 0 and enabled 1; fewer than
                // three pieces throws ArrayIndexOutOfBoundsException.
                String[] split = data.split("#");
                item.height = Integer.parseInt(split[0]);
                item.visibility = Integer.parseInt(split[1]);
                item.enabled = Integer.parseInt(split[2]);
                break;

            default:
                break;
        }

        return item;
    }
}
