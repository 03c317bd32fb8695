/*
 * Records uncaught exceptions that the Facebook SDK classifies as its own, and uploads earlier
 * saved reports through the SDK's instrumentation utilities. install, on the companion, first
 * uploads stored reports when auto logging is enabled. It then registers a single handler that
 * wraps the previous default handler. At crash time the handler saves a report and passes control
 * on, so a later install can send that report.
 */
package app.crash2

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONException

class CrashHandler private constructor(private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    companion object Installer {
        private val TAG = CrashHandler::class.java.canonicalName
        private var installedHandler: CrashHandler? = null

        /**
         * Synchronized so that concurrent calls cannot both see installedHandler as null. The
         * upload step runs on every call, even when the handler is already installed.
         */
        @Synchronized 
        fun install() {
            // Upload previous crash reports
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                uploadCrashReports()
            }

            // Avoid installing twice
            if (installedHandler != null) {
                Log.w(TAG, "Already enabled!")
                return
            }

            // Install crash handler
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            // The previous handler is kept so that normal crash handling still happens after
            // recording.
            installedHandler = CrashHandler(defaultHandler)
            Thread.setDefaultUncaughtExceptionHandler(installedHandler)
        }


        private fun uploadCrashReports() {
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val crashFiles = InstrumentUtility.listExceptionReportFiles()

            val crashReports = crashFiles.map { InstrumentData.Builder.load(it) }
            val unsentReports = crashReports.filter { it.isValid() }
            // Reports are ordered by InstrumentData's own ordering and then capped at five. For
            // example, with eight valid reports only the first five are sent, and the other three
            // stay uncleared for a later install.
            val sortedReports = unsentReports.sortedWith(ReportComparator)

            // Limit uploaded crash reports
            val cappedReports = sortedReports.subList(0, minOf(sortedReports.size, 5))
            val reportDataArray = JSONArray()
            for (report in cappedReports) {
                reportDataArray.put(report)
            }

            InstrumentUtility.sendReports("crash_reports", reportDataArray, object : GraphRequest.Callback {
                override fun onCompleted(response: GraphResponse) {
                    try {
                        // Reports stay unmarked unless response.getError() is null and the response has
                        // "success" set to true.
                        if (response.getError() != null) return
                        
                        val responseData = response.getJSONObject()
                        // getBoolean throws JSONException when "success" is missing or is not a
                        // boolean. That exception is caught below, and no report is cleared.
                        if (responseData != null && responseData.getBoolean("success")) {
                            for (report in cappedReports) {
                                report.clear()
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
       private object ReportComparator : Comparator<InstrumentData> {
            override fun compare(lhs: InstrumentData, rhs: InstrumentData): Int {
                // Ordering is delegated entirely to InstrumentData.compareTo.
                return lhs.compareTo(rhs)
            }
        }
    }

    /**
     * Only SDK-related exceptions are analysed and saved. Every exception then reaches the
     * previous default handler, and if there was none, this method simply returns.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Record the exception
        if (InstrumentUtility.isSDKRelatedException(e)) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
        }

        // Proceed with system handling
        defaultHandler?.uncaughtException(t, e)
    }
}
