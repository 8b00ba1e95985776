/*
 * Implements ProfileDao2 against the x instance given to the constructor. The constructor builds
 * four statement holders as anonymous subclasses: two m_2 with INSERT OR REPLACE SQL and two b0_2
 * with DELETE SQL. Each DAO method wraps its work in a Callable and hands it, with the
 * Continuation, to f1.j_2.d for writes or f1.j_2.c for reads. Writes call a and g, run the
 * statement, call k after success, and call h in a finally block. Reads bind the userID, open a
 * cursor through c_2.a, and turn at most the first row into a ScreenSaver or Profile.
 */
package app.allapps;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.database.b0_2;
import app.database.m_2;
import app.database.x;
import app.database.z;
import h1.b_2;
import h1.c_2;
import j1.f_2;
import kotlin.coroutines.Continuation;
import app.model3.Profile;
import app.model3.ScreenSaver;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProfileDaoImpl implements ProfileDao2 {
   /**
    * Every adapter, delete statement and query in this class runs against this instance.
    */
   public final x database;

   public final m_2 screenSaverInsertionAdapter;

   public final m_2 profileInsertionAdapter;

   public final b0_2 profileDeleteStatement;

   public final b0_2 screenSaverDeleteStatement;

  public ProfileDaoImpl(final x database) {
    this.database = database;
    // With INSERT OR REPLACE, a row that hits a uniqueness constraint is replaced instead of
    // making the insert fail.
    this.profileInsertionAdapter = new m_2(database) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `profile` (`userID`,`background_url`,`type`) VALUES (?,?,?)";
      }

      @Override
      public void e(final f_2 statement, final Object object) {
        final Profile entity = (Profile) object;
        if (entity.userId == null) {
          statement.C(1);
        } else {
          statement.t(1, entity.userId);
        }
        if (entity.backgroundUrl == null) {
          statement.C(2);
        } else {
          statement.t(2, entity.backgroundUrl);
        }
        if (entity.type == null) {
          statement.C(3);
        } else {
          statement.t(3, entity.type);
        }
      }
    };
    this.screenSaverInsertionAdapter = new m_2(database) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `screen_saver` (`userID`,`screenSaver_url`,`type`) VALUES (?,?,?)";
      }

      @Override
      public void e(final f_2 statement, final Object object) {
        final ScreenSaver entity = (ScreenSaver) object;
        if (entity.userId == null) {
          statement.C(1);
        } else {
          statement.t(1, entity.userId);
        }
        if (entity.screenSaverUrl == null) {
          statement.C(2);
        } else {
          statement.t(2, entity.screenSaverUrl);
        }
        if (entity.type == null) {
          statement.C(3);
        } else {
          statement.t(3, entity.type);
        }
      }
    };
    // Both delete statements have one placeholder, for userID, which the delete methods bind
    // before running it.
    this.profileDeleteStatement = new b0_2(database) {
      @Override
      public String c() {
        final String query = "DELETE FROM profile WHERE userID = ?";
        return query;
      }
    };
    this.screenSaverDeleteStatement = new b0_2(database) {
      @Override
      public String c() {
        final String query = "DELETE FROM screen_saver WHERE userID = ?";
        return query;
      }
    };
  }

  @Override
  public Object insertScreenSaver(final ScreenSaver screenSaver,
      final Continuation<? super Unit> continuation) {
    // The true argument is passed on unchanged; the Callable below does the actual write.
    return f1.j_2.d(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // k is reached only if the insert returns normally; the finally block runs h on both
        // paths, so a thrown insert skips k.
        database.a();
        database.g();
        try {
          screenSaverInsertionAdapter.g(screenSaver);
          database.k();
          return Unit.INSTANCE;
        } finally {
          database.h();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteScreenSaver(final String userId, final Continuation<? super Unit> continuation) {
    return f1.j_2.d(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from the holder before it is bound, and it is given back through
        // d in the finally block after h.
        final f_2 stmt = screenSaverDeleteStatement.a();
        // A null userId is bound through C, following the same pattern as the adapters.
        if (userId == null) {
          stmt.C(1);
        } else {
          stmt.t(1, userId);
        }
        database.a();
        database.g();
        try {
          stmt.w();
          database.k();
          return Unit.INSTANCE;
        } finally {
          database.h();
          screenSaverDeleteStatement.d(stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertProfile(final Profile profile, final Continuation<? super Unit> continuation) {
    return f1.j_2.d(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.a();
        database.g();
        try {
          profileInsertionAdapter.g(profile);
          database.k();
          return Unit.INSTANCE;
        } finally {
          database.h();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteProfile(final String userId, final Continuation<? super Unit> continuation) {
    return f1.j_2.d(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final f_2 stmt = profileDeleteStatement.a();
        if (userId == null) {
          stmt.C(1);
        } else {
          stmt.t(1, userId);
        }
        database.a();
        database.g();
        try {
          stmt.w();
          database.k();
          return Unit.INSTANCE;
        } finally {
          database.h();
          profileDeleteStatement.d(stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getScreenSaver(final String userId, final Continuation<? super ScreenSaver> continuation) {
    // userId is bound with t without a null check, unlike in the delete methods, and each call
    // creates its own CancellationSignal for f1.j_2.c.
    final String _sql = "SELECT * FROM screen_saver WHERE userID = ?";
    final z _statement = z.b(_sql, 1);
    int _argIndex = 1;
    _statement.t(_argIndex, userId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f1.j_2.c(database, false, _cancellationSignal, new Callable<ScreenSaver>() {
      @Override
      public ScreenSaver call() throws Exception {
        // The column indexes are found by name through b_2.a, so the order of columns in the
        // result does not matter.
        final Cursor _cursor = c_2.a(database, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = b_2.a(_cursor, "userID");
          final int _cursorIndexOfScreenSaverUrl = b_2.a(_cursor, "screenSaver_url");
          final int _cursorIndexOfType = b_2.a(_cursor, "type");
          final ScreenSaver _result;
          // Only the first row is read, and no rows give null; each column is checked with isNull,
          // so a SQL NULL becomes a null string.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpScreenSaverUrl;
            if (_cursor.isNull(_cursorIndexOfScreenSaverUrl)) {
              _tmpScreenSaverUrl = null;
            } else {
              _tmpScreenSaverUrl = _cursor.getString(_cursorIndexOfScreenSaverUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result = new ScreenSaver(_tmpUserId,_tmpScreenSaverUrl,_tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the statement are released on every path, including when the
          // mapping above throws.
          _cursor.close();
          _statement.k();
        }
      }
    }, continuation);
  }

  /**
   * Follows the same steps as getScreenSaver, but reads the profile table, with background_url in
   * place of screenSaver_url.
   */
  @Override
  public Object getProfile(final String userId, final Continuation<? super Profile> continuation) {
    final String _sql = "SELECT * FROM profile WHERE userID = ?";
    final z _statement = z.b(_sql, 1);
    int _argIndex = 1;
    _statement.t(_argIndex, userId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f1.j_2.c(database, false, _cancellationSignal, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = c_2.a(database, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = b_2.a(_cursor, "userID");
          final int _cursorIndexOfBackgroundUrl = b_2.a(_cursor, "background_url");
          final int _cursorIndexOfType = b_2.a(_cursor, "type");
          final Profile _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpBackgroundUrl;
            if (_cursor.isNull(_cursorIndexOfBackgroundUrl)) {
              _tmpBackgroundUrl = null;
            } else {
              _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result = new Profile(_tmpUserId,_tmpBackgroundUrl,_tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.k();
        }
      }
    }, continuation);
  }
}
