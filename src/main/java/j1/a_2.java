package j1;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * SupportSQLiteDatabase under the short names the database class uses.
 */
public final class a_2 {
    public final SupportSQLiteDatabase database;

    public a_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void s(String sql) {
        database.execSQL(sql);
    }
}
