package app.database;

import androidx.room.RoomDatabase;

/**
 * Room's EntityInsertionAdapter (g inserts) and EntityDeletionOrUpdateAdapter (f deletes or
 * updates) in one: e binds an entity to the statement.
 */
public abstract class m_2 extends b0_2 {
    public m_2(RoomDatabase database) {
        super(database);
    }

    public abstract void e(j1.f_2 statement, Object entity);

    public final long g(Object entity) {
        j1.f_2 statement = a();
        try {
            e(statement, entity);
            return statement.j0();
        } finally {
            d(statement);
        }
    }

    public final int f(Object entity) {
        j1.f_2 statement = a();
        try {
            e(statement, entity);
            return statement.w();
        } finally {
            d(statement);
        }
    }
}
