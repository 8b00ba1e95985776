/*
 * Creates the real open helper once, in the constructor, and forwards every
 * SupportSQLiteOpenHelper call to it. The database name, write-ahead logging, opening and closing
 * therefore all behave as the factory's helper decides.
 */
package k1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.y_2;

/**
 * The open helper of a database: made by the configuration's factory with the given open callback.
 */
public final class b_2 implements j1.c_2 {
    /**
     * Set once in the constructor and never replaced.
     */
    private final SupportSQLiteOpenHelper helper;

    public b_2(Context context, String name, y_2 callback, boolean useNoBackupDirectory) {
        // The factory comes from the configuration held by the y_2 callback, and that callback's
        // callback field becomes the helper's open callback. useNoBackupDirectory is passed on as
        // given.
        helper = callback.configuration.configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(context)
                        .name(name)
                        .callback(callback.callback)
                        .noBackupDirectory(useNoBackupDirectory)
                        .build());
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public void close() {
        helper.close();
    }
}
