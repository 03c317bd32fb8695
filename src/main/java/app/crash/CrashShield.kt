/*
 * Records crashes reported by guarded code once enable() has been called. Each reporting source is
 * kept in a weakly held set that isShielded queries. When the Facebook SDK's automatic event
 * logging is on, the throwable is also handed to its exception analysis and instrumentation, and
 * then passed to throwOnMainThread.
 */
package app.crash

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * Backed by a WeakHashMap, so an entry disappears once its source is garbage-collected and the
     * set never keeps a source alive.
     */
    private val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    private var crashHandlingEnabled = false

    @JvmStatic
    fun enable() {
        crashHandlingEnabled = true
    }

    @JvmStatic
    fun reportCrash(throwable: Throwable?, source: Any) {
        // Before enable() runs, reports are dropped completely, so isShielded stays false for
        // their sources.
        if (!crashHandlingEnabled) return

        shieldedObjects += source

        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
        }

        throwOnMainThread(throwable)
    }

    @JvmStatic
    fun isShielded(source: Any): Boolean {
        return source in shieldedObjects
    }

    @JvmStatic
    fun shouldRethrow(): Boolean {
        return false
    }

    // Rethrows the throwable on the main thread when rethrowing is turned on
    @JvmStatic
    fun throwOnMainThread(throwable: Throwable?) {
        if (shouldRethrow()) {
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(throwable)
            }
        }
    }
}
