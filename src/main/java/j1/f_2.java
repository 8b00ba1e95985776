/*
 * Wraps one compiled statement and forwards each short-named bind or execute call unchanged; bind
 * indices follow SQLite's 1-based numbering.
 */
package j1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SupportSQLiteStatement under the short names the DAO classes use.
 */
public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void C(int index) {
        statement.bindNull(index);
    }

    public void t(int index, String value) {
        statement.bindString(index, value);
    }

    public void b0(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public void W(int index, long value) {
        statement.bindLong(index, value);
    }

    /**
     * Returns the row ID of the inserted row, or -1 if none was inserted; w returns the count of
     * rows changed.
     */
    public long j0() {
        return statement.executeInsert();
    }

    public int w() {
        return statement.executeUpdateDelete();
    }
}
