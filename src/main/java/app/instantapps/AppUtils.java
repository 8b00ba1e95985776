/*
 * Static helpers. Per-database dispatchers are created once and cached in a RoomDatabase's backing
 * field map. A synchronized instant-app check caches its answer per application context. A
 * null-tolerant equality test is also provided. INSTANCE additionally serves as an h1_2 through
 * a().
 */
package app.instantapps;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import c5.bb_2;

import dd.j0_2;
import dd.s0;
import dd.u_2;

import i5.h1_2;
import i5.j1_2;
import i5.k1_2;

import java.util.Map;
import java.util.concurrent.Executor;

import r4.d_2;

public class AppUtils implements h1_2 {
    @Nullable
    public static Context appContext;

    @Nullable
    public static Boolean isInstantApp;

    public static final AppUtils INSTANCE = new AppUtils();

    // Returns the dispatcher cached in the database's backing field map, creating it on first use
    public static final u_2 getQueryDispatcher(RoomDatabase database) {
        Map<String, Object> backingFieldMap = database.getBackingFieldMap();
        // Query and transaction dispatchers use separate keys, "QueryDispatcher" and
        // "TransactionDispatcher", so a database gets one s0 over its query executor and another
        // over its transaction executor.
        Object dispatcher = backingFieldMap.get("QueryDispatcher");
        if (dispatcher == null) {
            Executor queryExecutor = database.getQueryExecutor();
            if (queryExecutor instanceof j0_2) {
                j0_2 dispatcherExecutor = (j0_2) queryExecutor;
            }
            dispatcher = new s0(queryExecutor);
            // Storing the new s0 in the map means later calls for the same database return this
            // instance instead of wrapping the executor again.
            backingFieldMap.put("QueryDispatcher", dispatcher);
        }
        return (u_2) dispatcher;
    }

    // Returns the dispatcher cached in the database's backing field map, creating it on first use
    public static final u_2 getTransactionDispatcher(RoomDatabase database) {
        Map<String, Object> backingFieldMap = database.getBackingFieldMap();
        Object dispatcher = backingFieldMap.get("TransactionDispatcher");
        if (dispatcher == null) {
            Executor transactionExecutor = database.getTransactionExecutor();
            if (transactionExecutor instanceof j0_2) {
                j0_2 dispatcherExecutor = (j0_2) transactionExecutor;
            }
            dispatcher = new s0(transactionExecutor);
            backingFieldMap.put("TransactionDispatcher", dispatcher);
        }
        return (u_2) dispatcher;
    }

    @Override
    public Object a() {
        j1_2 ignored = k1_2.b;
        return bb_2.r.a().g();
    }

    /**
     * Synchronized because both static fields are read and written together. The cached answer is
     * reused only while the same application context comes in, so a different context recomputes
     * and replaces both fields.
     */
    public static synchronized boolean isInstantAppContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (appContext == null || isInstantApp == null || appContext != applicationContext) {
            isInstantApp = null;
            if (d_2.a()) {
                // When d_2.a() is true, the PackageManager answers directly. Otherwise the
                // instant-apps runtime class is looked up on the context's class loader: finding
                // it counts as true and ClassNotFoundException as false.
                isInstantApp = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    isInstantApp = true;
                } catch (ClassNotFoundException e) {
                    isInstantApp = false;
                }
            }
            appContext = applicationContext;
        }
        // Unboxing here never meets null, since the cached path requires a non-null value and
        // every other path assigns one.
        return isInstantApp;
    }

    /**
     * Example: (null, null) returns true through ==, (null, "a") returns false at the null check,
     * and ("a", "a") falls through to equals.
     */
    public static boolean equalsNullable(@Nullable Object obj, @Nullable Object obj2) {
        if (obj == obj2) {
            return true;
        }
        return obj != null && obj.equals(obj2);
    }
}
