package f1

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/**
 * Room's CoroutinesRoom: runs a DAO body off the caller's thread (the transaction executor when it
 * writes, the query executor when it reads) and resumes the caller with its result.
 */
object j_2 {
    @JvmStatic
    suspend fun <R> d(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }
        val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
        return withContext(executor.asCoroutineDispatcher()) { callable.call() }
    }

    @JvmStatic
    suspend fun <R> c(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<R>): R {
        try {
            if (db.isOpen && db.inTransaction()) {
                return d(db, inTransaction, callable)
            }
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            return suspendCancellableCoroutine { cont ->
                cont.invokeOnCancellation { signal.cancel() }
                executor.execute {
                    cont.resumeWith(runCatching { callable.call() })
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            signal.cancel()
            throw e
        }
    }
}
