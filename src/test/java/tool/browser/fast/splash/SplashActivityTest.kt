/*
 * Tests the splash screen on Robolectric's paused main looper, moving time forward with idleFor. A
 * cold start shows progress and ignores back, then reaches 100 and opens the browser; a return
 * from the background shows the splash again only after more than 3 s away. app reads the
 * application's shadow, so starts from any activity are seen.
 */
package tool.browser.fast.splash

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import com.blankj.utilcode.util.Utils
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tool.browser.fast.browser.BrowserActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * A getter, so each test reads the shadow of its own application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** utilcode keeps the first test's Application; each test has its own. */
    @Before
    fun bindUtils() = Utils.init(RuntimeEnvironment.getApplication())

    /** Progress runs up; once the splash ad space has finished (no fill) it shows 100 and opens the browser. */
    @Test
    fun splashShowsProgressThenOpensBrowser() {
        // After 500 ms the splash is still running and nothing has been started.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val progress = progressBar(splash.get().window.decorView)!!
        assertNull(app.nextStartedActivity)
        // Back is ignored while the splash runs, so the page does not finish.
        splash.get().onBackPressed()
        assertFalse(splash.get().isFinishing)

        // Three more seconds are enough for progress to reach 100 and the browser to open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(100, progress.progress)
        assertEquals(BrowserActivity::class.java.name, app.nextStartedActivity.component!!.className)
        splash.pause().stop().destroy()
    }

    /**
     * Depth-first search for the first ProgressBar under v, returning null if there is none.
     */
    private fun progressBar(v: View): ProgressBar? = v as? ProgressBar
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { progressBar(g.getChildAt(it)) } }

    /** Back from the background shows the splash again, but only after more than 3 s away. */
    @Test
    fun hotStartShowsSplashAfterThreeSeconds() {
        // Built directly, not through the splash, so only the return from the background can start
        // one.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        browser.pause().stop()
        // Two seconds away, under the 3 s limit, so resuming starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        browser.restart().resume()
        assertNull(app.nextStartedActivity)

        browser.pause().stop()
        // Four seconds away, over the limit, so resuming starts the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        browser.restart().resume()
        assertEquals(SplashActivity::class.java.name, app.nextStartedActivity.component!!.className)
        browser.pause().stop().destroy()
    }
}
