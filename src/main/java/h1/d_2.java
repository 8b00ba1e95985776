/*
 * Describes a table either as expected from its column list or as read from an open database, so
 * the two can be compared with equals. equals, hashCode and toString all defer to the wrapped
 * TableInfo.
 */
package h1;

import androidx.room.util.TableInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Room's TableInfo, with a_2 as its Column; b_2 and d_3 stand for its foreign keys and indices,
 * which this database has none of.
 */
public final class d_2 {
    public final TableInfo info;

    private d_2(TableInfo info) {
        this.info = info;
    }

    /**
     * Copies each a_2's Column into a new map under the same key. The foreignKeys and indices
     * arguments are not read, so the result always has empty foreign-key and index sets.
     */
    public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
        Map<String, TableInfo.Column> real = new HashMap<>();
        for (Map.Entry<String, a_2> column : columns.entrySet()) {
            real.put(column.getKey(), column.getValue().column);
        }
        this.info = new TableInfo(name, real, Collections.emptySet(), Collections.emptySet());
    }

    /**
     * Reads the table's live schema through the database held by the j1.a_2 wrapper.
     */
    public static d_2 a(j1.a_2 db, String tableName) {
        return new d_2(TableInfo.read(db.database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && info.equals(((d_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                   int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class b_2 {
        private b_2() {
        }
    }

    public static final class d_3 {
        private d_3() {
        }
    }
}
