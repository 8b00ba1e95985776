/*
 * Abstract base for a database wrapper: it holds the open helper, the executors and an
 * invalidation tracker. It rejects queries made on the main thread, and queries made on a thread
 * that carries a suspending transaction id while no transaction is open. beginTransaction has the
 * tracker sync its triggers first, and endTransaction queues at most one tracker refresh once no
 * transaction remains open. Every transaction and query method calls i0() on openHelper, so that
 * field must be assigned before any of them runs; until then it is null.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AppDatabase2 {

    public InvalidationTracker autoCloser;

    /**
     * When true, assertNotMainThread returns at once and main-thread access is allowed.
     */
    public boolean allowMainThreadQueries;

    @Deprecated
    public List<Callback> callbacks;

    public Executor queryExecutor;

    @Deprecated
    public volatile j1.a_2 writeDatabase;

    public boolean writeAheadLoggingEnabled;

    public j1.c_2 openHelper;

    public Executor transactionExecutor;

    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();

    /**
     * Holds a separate value per thread; assertNotSuspendingTransaction throws only when the
     * calling thread has a value set while no transaction is open.
     */
    public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();

    /**
     * Wrapped with Collections.synchronizedMap, so single calls are thread-safe, but iterating
     * over it still needs a lock on the map.
     */
    public final Map<String, Object> backingFieldMap = Collections.synchronizedMap(new HashMap());

    /**
     * Built by calling the abstract createInvalidationTracker while this base class is still being
     * constructed, so the subclass's own field initializers have not run yet when that method
     * executes.
     */
    public final InvalidationTrackerBase invalidationTracker = createInvalidationTracker();

    public final Map<Class<?>, Object> typeConverters = new HashMap();

    public abstract static class Callback {
    }

    public static class MigrationContainer {
        /**
         * Each outer key maps to a TreeMap, which keeps its inner integer keys in ascending order.
         */
        public HashMap<Integer, TreeMap<Integer, g1.a_2>> migrations = new HashMap<>();
    }

    public void assertNotMainThread() {
        if (this.allowMainThreadQueries) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * The end call always runs first. A refresh is queued only when inTransaction reports false
     * afterwards, and compareAndSet keeps it to one queued refresh until pendingRefresh is reset.
     */
    public final void endTransaction() {
        this.openHelper.i0().i();
        if (inTransaction()) {
            return;
        }
        InvalidationTrackerBase invalidationTrackerBase = this.invalidationTracker;
        if (invalidationTrackerBase.pendingRefresh.compareAndSet(false, true)) {
            // The refresh runs on queryExecutor, not on the thread that ended the transaction.
            invalidationTrackerBase.database.queryExecutor.execute(invalidationTrackerBase.refreshRunnable);
        }
    }

    public abstract InvalidationTrackerBase createInvalidationTracker();

    public abstract j1.c_2 createOpenHelper(DatabaseConfiguration databaseConfiguration);

    public final <T> T unwrapOpenHelper(Class<T> cls, j1.c_2 openHelper) {
        // Walks the delegate chain: it returns the helper itself if it is an instance of cls,
        // otherwise recurses into a DelegatingOpenHelper's delegate, otherwise returns null.
        // Example: a delegating helper wrapping a matching helper returns the inner one after one
        // recursion.
        return cls.isInstance(openHelper) ? (T) openHelper : openHelper instanceof DelegatingOpenHelper ? (T) unwrapOpenHelper(cls, ((DelegatingOpenHelper) openHelper).getDelegate()) : null;
    }

    public final void beginTransaction() {
        // Triggers are synced before the transaction is begun.
        assertNotMainThread();
        j1.a_2 supportDatabaseI0 = this.openHelper.i0();
        this.invalidationTracker.syncTriggers(supportDatabaseI0);
        if (supportDatabaseI0.T()) {
            supportDatabaseI0.Z();
        } else {
            supportDatabaseI0.j();
        }
    }

    public boolean inTransaction() {
        return this.openHelper.i0().K();
    }

    public boolean isOpen() {
        InvalidationTracker invalidationTracker = this.autoCloser;
        if (invalidationTracker != null) {
            // When autoCloser is set, its closed flag alone decides the result and writeDatabase
            // is not consulted.
            return !invalidationTracker.closed;
        }
        j1.a_2 supportDatabase = this.writeDatabase;
        return supportDatabase != null && supportDatabase.isOpen();
    }

    public Cursor query(j1.e_2 supportQuery, CancellationSignal cancellationSignal) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        // A non-null signal selects the N overload; otherwise p0 runs the query without
        // cancellation.
        if (cancellationSignal != null) {
            return this.openHelper.i0().N(supportQuery, cancellationSignal);
        }
        return this.openHelper.i0().p0(supportQuery);
    }

    @Deprecated
    public void close() {
        this.openHelper.i0().X();
    }

    public void assertNotSuspendingTransaction() {
        if (inTransaction() || this.suspendingTransactionId.get() == null) {
            return;
        }
        throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
    }

    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Collections.emptyMap is immutable, so callers cannot add entries to this default result.
        return Collections.emptyMap();
    }

    public interface InvalidationObserver {
        void onQuery(String query, List<Object> args);
    }
}
