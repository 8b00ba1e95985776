/*
 * Passes its arguments straight to Room's InvalidationTracker; x.c() returns an instance of it,
 * and tableNames are the tables it reports changes for.
 */
package app.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/**
 * Room's InvalidationTracker.
 */
public class p extends InvalidationTracker {
    public p(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables,
             String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
