package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

/**
 * Creates handlers, preferring asynchronous ones when requested.
 */
object MainHandlerFactory {
    /**
     * Dispatcher bound to an async handler on the main looper, or null if it could not be created.
     */
    val mainDispatcher: LooperDispatcher? = runCatching {
        // Built once when the object initialises; any failure creating the async handler leaves
        // this null instead of throwing.
        LooperDispatcherContext(createHandler(Looper.getMainLooper(), async = true), null, false)
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates a handler for [looper].
     *
     * When [async] is set, uses `Handler.createAsync` on API 28+ and the hidden
     * `Handler(Looper, Callback, boolean)` constructor below that, falling back to a
     * plain handler if that constructor does not exist.
     */
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)

        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }

        // Before API 28 the constructor taking an async flag is looked up reflectively; without it
        // the handler stays synchronous.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // The trailing true marks this handler's messages as asynchronous.
        return constructor.newInstance(looper, null, true)
    }

}
