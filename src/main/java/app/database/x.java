/*
 * Routes RoomDatabase's protected hooks to abstract short-named methods: the open helper comes
 * from d, given the configuration wrapped with this database in a k_2, the tracker from c and the
 * converter map from e. a, g, k and h expose transaction steps, and opened records the open
 * database and starts its tracker.
 */
package app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;

/**
 * RoomDatabase under the short member names the hand-written database and DAO classes use.
 */
public abstract class x extends RoomDatabase {

    public abstract j1.c_2 d(k_2 configuration);

    public abstract p c();

    public abstract Map<Class<?>, List<Class<?>>> e();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return d(new k_2(config, this));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return c();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return e();
    }

    public void a() {
        assertNotSuspendingTransaction();
    }

    /**
     * A transaction runs g, then k only on success, then h in a finally; h without k rolls it
     * back.
     */
    public void g() {
        beginTransaction();
    }

    public void k() {
        setTransactionSuccessful();
    }

    public void h() {
        endTransaction();
    }

    /** What the open callback does once the database file is open. */
    void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
