/*
 * Passes the SQL held in query.query to Room's DBUtil.query, together with the copy flag and
 * cancellation signal, and returns the cursor that call produces.
 */
package h1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.database.z;

/**
 * Room's DBUtil: a runs a query.
 */
public final class c_2 {
    private c_2() {
    }

    public static Cursor a(RoomDatabase database, z query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.query, maybeCopy, signal);
    }
}
