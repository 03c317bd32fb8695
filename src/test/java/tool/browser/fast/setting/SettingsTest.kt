/*
 * Walks the settings page opened from the browser's More menu, then the search engine page and the
 * privacy page. Every activity is started through the start extension on the started list, which
 * records its controller so stop can destroy all of them in reverse order after each test. follow
 * takes the next activity started anywhere in the application, checks its class and builds it from
 * that intent; engines opens a new engine page through a settings page, and rows reads each
 * engine's name and check mark.
 */
package tool.browser.fast.setting

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.browser.tabs.TabManager
import com.fastsearch.supertool.R
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tool.browser.fast.browser.BrowserActivity
import tool.browser.fast.browser.bookmarkpage.BookmarkActivity
import tool.browser.fast.browser.menu
import tool.browser.fast.browser.search.SearchActivity
import tool.browser.fast.browser.tap
import tool.browser.fast.clickText
import tool.browser.fast.idle
import tool.browser.fast.start
import tool.browser.fast.views

/** Jobs 21-23: the settings page from the More menu, the search engine page, the privacy page. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Controllers in start order; stop reverses them so later pages are destroyed before the
     * browser.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()
    /**
     * A property initializer, so each test instance starts its own browser first.
     */
    private val browser = started.start(BrowserActivity::class.java)

    @After
    fun stop() = started.reversed().forEach { it.pause().stop().destroy() }

    @Test
    fun settingsFromMoreMenuButtonsOpenScreensOrGoBack() {
        tap(browser.menu()["Settings"]!!)
        val settings = follow(SettingActivity::class.java)
        // views walks the whole view tree; the filter keeps the buttons in layout order.
        val buttons = views(settings.window.decorView).filterIsInstance<MaterialButton>()
        assertEquals(listOf("Search engine", "Privacy policy", "Bookmarks", "Back"), buttons.map { it.text.toString() })
        // Each of the first three buttons starts one screen; nextStartedActivity removes the
        // intent it returns, so each check sees only its own.
        listOf(EngineSettingActivity::class.java, PrivacyActivity::class.java, BookmarkActivity::class.java).forEachIndexed { i, page ->
            buttons[i].performClick()
            idle()
            assertEquals(page.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
        // The fourth button, Back, finishes the page.
        buttons[3].performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun engineListBackAndChoiceCheckedStoredAndUsedBySearch() {
        // A first engine page, opened from its own settings page.
        val first = engines()
        assertEquals(listOf("Google", "Bing", "DuckDuckGo", "Yahoo"), rows(first).map { it.first })
        // Back closes the page without changing the choice.
        clickText(first.window.decorView, "Back")
        assertTrue(first.isFinishing)
        val page = engines()
        // Choosing an engine stores it and closes the page.
        clickText(page.window.decorView, "Bing")
        assertTrue(page.isFinishing)
        // A new engine page shows only Bing checked, so the choice was kept.
        assertEquals(listOf("Bing"), rows(engines()).filter { it.second }.map { it.first })
        // The browser's search box opens SearchActivity, and the query goes to the chosen engine
        // with + for the space.
        browser.findViewById<View>(R.id.tv_search)!!.performClick()
        idle()
        val search = follow(SearchActivity::class.java)
        search.findViewById<EditText>(R.id.et_search_content)!!.setText("red fox")
        search.findViewById<View>(R.id.iv_search)!!.performClick()
        idle()
        assertTrue(search.isFinishing)
        assertEquals("https://www.bing.com/search?q=red+fox", TabManager.currentTab!!.getUrl())
    }

    @Test
    fun privacyPageLoadsPolicyUrlAndBackCloses() {
        // Started directly, without the More menu.
        val settings = started.start(SettingActivity::class.java)
        clickText(settings.window.decorView, "Privacy policy")
        val page = follow(PrivacyActivity::class.java)
        val webView = page.findViewById<WebView>(R.id.wv_privacy)!!
        // The shadow records the last address the privacy WebView was asked to load.
        assertEquals("https://privacy-policy.example/home", shadowOf(webView).lastLoadedUrl)
        clickText(page.window.decorView, "Back")
        assertTrue(page.isFinishing)
    }

    private fun <T : Activity> follow(page: Class<T>): T {
        // The application's shadow sees starts from every activity, including those clicked
        // through clickText.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(page.name, intent.component!!.className)
        // Recorded in started so stop destroys it too.
        return started.start(page, intent).also { idle() }
    }

    /** The engine page opened from the settings page. */
    private fun engines(): EngineSettingActivity {
        // Each call starts a new settings page before tapping its Search engine button.
        clickText(started.start(SettingActivity::class.java).window.decorView, "Search engine")
        return follow(EngineSettingActivity::class.java)
    }

    /** Each engine row: its name, and whether it is checked. */
    private fun rows(page: Activity) = page.findViewById<RecyclerView>(R.id.rv)!!.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() to it.findViewById<View>(R.id.iv_checked)!!.isVisible }
    }
}
