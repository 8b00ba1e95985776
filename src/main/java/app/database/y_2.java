/*
 * Adapts the abstract a_2 to Room's RoomOpenHelper.Delegate: creating tables calls a, schema
 * checks call b and turn its b_2 into a ValidationResult, and each open calls the database's
 * opened. Dropping tables and onCreate do nothing. The helper is built once here and kept in
 * callback.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's RoomOpenHelper: a_2 is its Delegate (a creates the tables, b validates the schema) and
 * b_2 its ValidationResult.
 */
public final class y_2 {
    public final k_2 configuration;
    public final RoomOpenHelper callback;

    public y_2(k_2 configuration, final a_2 delegate, String identityHash, String legacyHash) {
        this.configuration = configuration;
        final x database = configuration.database;
        // delegate.version is the schema version Room compares with the file's stored version to
        // choose creation or migration, and identityHash is checked against the hash stored in the
        // file.
        this.callback = new RoomOpenHelper(configuration.configuration, new RoomOpenHelper.Delegate(delegate.version) {
            @Override
            protected void createAllTables(@NonNull SupportSQLiteDatabase db) {
                delegate.a(new j1.a_2(db));
            }

            @Override
            protected void dropAllTables(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            protected void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(@NonNull SupportSQLiteDatabase db) {
                database.opened(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // A false isValid makes Room fail the open with expectedFoundMsg in its error
                // message.
                b_2 result = delegate.b(new j1.a_2(db));
                return new RoomOpenHelper.ValidationResult(result.isValid, result.expectedFoundMsg);
            }
        }, identityHash, legacyHash);
    }

    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(j1.a_2 db);

        public abstract b_2 b(j1.a_2 db);
    }

    public static class b_2 {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public b_2(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
