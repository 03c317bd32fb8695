/*
 * Counts started activities through lifecycle callbacks that registerCallbacks attaches to the
 * FastSearch instance. When the count falls to zero, a main-thread job waits 3000 ms, then sets
 * isTimeout and finishes the splash and ad activities. The next activity start cancels that job.
 * If the timeout had fired, that start posts the current ad config, opens SplashActivity over the
 * top activity, clears the flag and runs pendingTasks.
 */
package app.ad

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import ad.AdConfig
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdActivity
import events.EventHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tool.browser.fast.component.FastSearch
import tool.browser.fast.splash.SplashActivity

/**
 * Shows the splash screen again when the app comes back after more than 3 seconds in the background.
 */
object AdBackgroundTask {

    /**
     * Started-but-not-stopped activities; zero or below means nothing is visible.
     */
    private var activityCount = 0
    /**
     * Pending countdown, or null when none is running.
     */
    private var backgroundJob: Job? = null
    private val pendingTasks: MutableList<Runnable> = ArrayList()
    /**
     * Set only by a completed countdown and cleared by the next start, so returning within 3 s
     * leaves it false.
     */
    private var isTimeout = false
    private val activityCallback = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                activityCount++
                if (backgroundJob != null) {
                    // Returning before the delay ends stops the job, so the timeout never happens.
                    backgroundJob!!.cancel()
                }
                backgroundJob = null
                if (isTimeout) {
                    EventHub.AdConfigEvent.post(AdConfig.config())
                    ActivityUtils.getTopActivity()?.let {
                        it.startActivity(Intent(it, SplashActivity::class.java))
                    }

                    isTimeout = false
                    runPendingTasks()
                }
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                activityCount--
                if (activityCount <= 0) {
                    // Runs on Main so the flag and finish calls share the UI thread with these
                    // callbacks.
                    backgroundJob = GlobalScope.launch(Dispatchers.Main) {
                        delay(3000)
                        // finish other activities
                        logAd("", "Arrived 3s.")
                        isTimeout = true
                        ActivityUtils.finishActivity(SplashActivity::class.java)
                        ActivityUtils.finishActivity(AdActivity::class.java)
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

    private fun runPendingTasks() {
        // Iterates a copy so a task can change the list, and skips tasks an earlier one removed.
        for (pendingTask in pendingTasks.toList()) {
            if (pendingTasks.contains(pendingTask)) {
                pendingTask.run()
            }
        }
    }

    /**
     * Nothing is counted until this runs.
     */
    fun registerCallbacks() {
        FastSearch.getInstance().registerActivityLifecycleCallbacks(activityCallback)
    }
}
