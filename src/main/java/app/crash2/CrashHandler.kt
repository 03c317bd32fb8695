package app.crash2

import android.util.Log
import n4.x_2
import org.json.JSONArray
import org.json.JSONException
import p4.a_2
import p4.b_2
import p4.f_2
import y3.m_2
import y3.p_2
import y3.s_2

/**
 * Records the crash, then passes it on to the handler that was the default before install.
 */
class CrashHandler private constructor(private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    companion object Installer {
        private val TAG = CrashHandler::class.java.canonicalName
        private var installedHandler: CrashHandler? = null

        /**
         * Synchronized so concurrent calls install only once. The upload check still runs on every
         * call.
         */
        @Synchronized 
        fun install() {
            // Upload previous crash reports
            if (m_2.j()) {
                uploadCrashReports()
            }

            // Avoid installing twice
            if (installedHandler != null) {
                Log.w(TAG, "Already enabled!")
                return
            }

            // Install crash handler
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            installedHandler = CrashHandler(defaultHandler)
            Thread.setDefaultUncaughtExceptionHandler(installedHandler)
        }


        private fun uploadCrashReports() {
            if (x_2.T()) {
                return
            }
            val crashFiles = f_2.j()

            val crashReports = crashFiles.map { b_2.a_2.d(it) }
            val unsentReports = crashReports.filter { it.f() }
            val sortedReports = unsentReports.sortedWith(ReportComparator)

            // Limit uploaded crash reports
            val cappedReports = sortedReports.subList(0, minOf(sortedReports.size, 5))
            val reportDataArray = JSONArray()
            for (report in cappedReports) {
                reportDataArray.put(report)
            }

            f_2.l("crash_reports", reportDataArray, object : p_2.b_2 {
                override fun b(response: s_2) {
                    try {
                        // Reports stay unmarked unless response.b() is null and the response has
                        // "success" set to true.
                        if (response.b() != null) return
                        
                        val responseData = response.d()
                        if (responseData != null && responseData.getBoolean("success")) {
                            for (report in sortedReports) {
                                report.a()
                            }
                        }
                    } catch (e: JSONException) {
                    }
                }
            })
        }

        /**
         * Compares two error reports.
         */
       private object ReportComparator : Comparator<b_2> {
            override fun compare(lhs: b_2, rhs: b_2): Int {
                // Ordering is delegated entirely to b_2.b.
                return lhs.b(rhs)
            }
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Record the exception
        if (f_2.f(e)) {
            a_2.b(e)
            b_2.a_2.b(e, b_2.c_2.CrashReport).g()
        }

        // Proceed with system handling
        defaultHandler?.uncaughtException(t, e)
    }
}
