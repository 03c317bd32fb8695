package app.ads

import ad.AdRequest
import adutil.AdStats
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.fastsearch.supertool.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tool.browser.fast.browser.BrowserActivity
import tool.browser.fast.splash.SplashActivity

/** Job 24: the ad paths through the stand-in SDK, with no fill and with a test's fill. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Drops held ads and rebinds utilcode's activity stack (static, else bound to an earlier test's Application). */
    @Before
    fun reset() {
        EventType.values().forEach { it.holder.ad = null; it.isLoading = false }
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        MobileAds.setTestFill(false)
        started.reversed().forEach { it.pause().stop().destroy() }
    }

    @Test
    fun noFillEveryPageGoesOnAsWithoutAds() {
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
        start(SplashActivity::class.java)
        idle(3000)
        assertEquals(++shows, AdStats.showCount)
        assertEquals(BrowserActivity::class.java.name, app.nextStartedActivity.component!!.className)
        val browser = browser()
        for (item in listOf("Bookmarks", "Read list")) {
            val page = open(browser, item)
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

    /** Both designs try a space's sources in order until one fills; loadFailed runs once, after the last. */
    @Test
    fun sourcesAreTriedInOrderUntilOneFills() {
        val sources = """[{"source":"a","id":"x","type":"?"},{"source":"b","id":"y","type":"i"}]"""
        AdStats.load("""{"SPACE_BACK_BOOKMARK":$sources,"fsp_bk":$sources}""")
        val space = EventType.SPACE_BACK_BOOKMARK
        var failed = 0
        repeat(2) { AdLoader.preloadAd(space) { failed++ } }
        idle()
        assertEquals(1, failed)
        AdManager.loadSpace(AdRequest("fsp_bk"))
        idle()
        assertTrue(AdManager.spaces["fsp_bk"]!!.isFinished())

        MobileAds.setTestFill(true)
        AdLoader.preloadAd(space) { failed++ }
        AdManager.loadSpace(AdRequest("fsp_bk"))
        idle()
        assertEquals(1, failed)
        assertTrue(space.holder.ad is InterstitialAd)
        assertTrue(AdManager.spaces["fsp_bk"]!!.result!!.ad is InterstitialAd)
        AdManager.releaseSpace("fsp_bk")
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : Activity> start(page: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(page, intent).also { started += it }.setup().get()

    private fun browser() = start(BrowserActivity::class.java).also { idle() }

    /** Opens [item] from the browser's More menu and lets its ads load (a native ad is polled for after 300 ms). */
    private fun open(browser: Activity, item: String): Activity {
        browser.findViewById<View>(R.id.iv_menu)!!.performClick()
        idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        var row: View = views(root).first { it is TextView && it.text.toString() == item }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle()
        val intent = app.nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(intent.component!!.className) as Class<Activity>
        return start(page, intent).also { idle(1000) }
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
