package j1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * SupportSQLiteOpenHelper.
 */
public interface c_2 extends SupportSQLiteOpenHelper {
}
