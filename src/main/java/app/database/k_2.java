package app.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/**
 * Room's DatabaseConfiguration with the context as b and the name as c, plus the database it opens.
 */
public final class k_2 {
    public final Context b;
    public final String c;
    public final DatabaseConfiguration configuration;
    final x database;

    k_2(DatabaseConfiguration configuration, x database) {
        this.b = configuration.context;
        this.c = configuration.name;
        this.configuration = configuration;
        this.database = database;
    }
}
