/*
 * Checks the app's ad paths under Robolectric, once with the ads SDK giving no fill and once with
 * test fill switched on. Without fill, pages close, lists carry no ad and AdStats.showCount does
 * not move; with fill, the splash, the back press on Bookmarks and Read list, and the History and
 * Recently opened lists each add one show. Every started activity goes into started and is
 * destroyed after the test.
 */
package app.ads

import adutil.AdStats
import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.fastsearch.supertool.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tool.browser.fast.browser.BrowserActivity
import tool.browser.fast.browser.menu
import tool.browser.fast.browser.tap
import tool.browser.fast.idle
import tool.browser.fast.splash.SplashActivity
import tool.browser.fast.start

/** Job 24: the ad paths through the stand-in SDK, with no fill and with a test's fill. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Drops held ads and rebinds utilcode's activity stack (static, else bound to an earlier test's Application). */
    @Before
    fun reset() {
        // EventType values are static and keep their held ad and loading flag, so one test's ad
        // would otherwise carry into the next.
        EventType.values().forEach { it.holder.ad = null; it.isLoading = false }
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        MobileAds.setTestFill(false)
        // Test fill is switched off first, and pages are destroyed newest first, so pages opened
        // from the browser go before it.
        started.reversed().forEach { it.pause().stop().destroy() }
    }

    @Test
    fun noFillEveryPageGoesOnAsWithoutAds() {
        // showCount is a running total, so each test compares against the value it found at its
        // start.
        val shows = AdStats.showCount
        val browser = browser()
        for (item in listOf("Bookmarks", "Read list")) {
            val page = open(browser, item)
            page.onBackPressed()
            assertTrue(page.isFinishing)
        }
        for (item in listOf("History", "Recently opened")) {
            assertEquals(0, open(browser, item).findViewById<ViewGroup>(R.id.ad_parent)!!.childCount)
        }
        assertEquals(shows, AdStats.showCount)
    }

    @Test
    fun withFillBackShowsFullScreenAdAndListsShowNativeAd() {
        MobileAds.setTestFill(true)
        var shows = AdStats.showCount
        started.start(SplashActivity::class.java)
        // Three seconds of main-looper time let the splash finish and show its ad before the
        // browser is started.
        idle(3000)
        assertEquals(++shows, AdStats.showCount)
        assertEquals(BrowserActivity::class.java.name, app.nextStartedActivity.component!!.className)
        val browser = browser()
        for (item in listOf("Bookmarks", "Read list")) {
            val page = open(browser, item)
            // With fill, back first puts up a full-screen ad and counts a show; the page finishes
            // only after idle lets the ad close.
            page.onBackPressed()
            assertEquals(++shows, AdStats.showCount)
            assertFalse(page.isFinishing) // the ad is up
            idle()
            assertTrue(page.isFinishing) // dismissed
        }
        for (item in listOf("History", "Recently opened")) {
            val ad = open(browser, item).findViewById<ViewGroup>(R.id.ad_parent)!!.getChildAt(0) as NativeAdView
            assertEquals("Test ad", (ad.headlineView as TextView).text)
            assertEquals(++shows, AdStats.showCount)
        }
    }

    private fun browser() = started.start(BrowserActivity::class.java).also { idle() }

    /** Opens [item] from the browser's More menu and lets its ads load (a native ad is polled for after 300 ms). */
    private fun open(browser: Activity, item: String): Activity {
        tap(browser.menu()[item]!!)
        val intent = app.nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(intent.component!!.className) as Class<Activity>
        return started.start(page, intent).also { idle(1000) }
    }
}
