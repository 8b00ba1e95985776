package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room's SharedSQLiteStatement: c is the query, a acquires and d releases the statement.
 */
public abstract class b0_2 extends SharedSQLiteStatement {
    public b0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public j1.f_2 a() {
        return new j1.f_2(acquire());
    }

    public void d(j1.f_2 statement) {
        release(statement.statement);
    }
}
