package app.database;

import androidx.room.RoomSQLiteQuery;

/**
 * Room's RoomSQLiteQuery: b acquires one, t and C bind, k releases it.
 */
public final class z {
    public final RoomSQLiteQuery query;

    private z(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static z b(String sql, int argumentCount) {
        return new z(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void t(int index, String value) {
        query.bindString(index, value);
    }

    public void C(int index) {
        query.bindNull(index);
    }

    public void k() {
        query.release();
    }
}
