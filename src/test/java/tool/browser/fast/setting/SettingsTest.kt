package tool.browser.fast.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tool.browser.fast.browser.BrowserActivity
import tool.browser.fast.browser.bookmarkpage.BookmarkActivity
import tool.browser.fast.browser.search.SearchActivity

/** Jobs 21-23: the settings page from the More menu, the search engine page, the privacy page. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val started = mutableListOf<ActivityController<out Activity>>()
    private val browser = start(BrowserActivity::class.java)

    @After
    fun stop() = started.reversed().forEach { it.pause().stop().destroy() }

    @Test
    fun settingsFromMoreMenuButtonsOpenScreensOrGoBack() {
        browser.findViewById<View>(R.id.iv_menu)!!.performClick()
        idle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Settings")
        val settings = follow(SettingActivity::class.java)
        val buttons = views(settings.window.decorView).filterIsInstance<MaterialButton>()
        assertEquals(listOf("Search engine", "Privacy policy", "Bookmarks", "Back"), buttons.map { it.text.toString() })
        listOf(EngineSettingActivity::class.java, PrivacyActivity::class.java, BookmarkActivity::class.java).forEachIndexed { i, page ->
            buttons[i].performClick()
            idle()
            assertEquals(page.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
        buttons[3].performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun engineListBackAndChoiceCheckedStoredAndUsedBySearch() {
        val first = engines()
        assertEquals(listOf("Google", "Bing", "DuckDuckGo", "Yahoo"), rows(first).map { it.first })
        tap(first.window.decorView, "Back")
        assertTrue(first.isFinishing)
        listOf("Bing" to "https://www.bing.com/search?q=red+fox", "DuckDuckGo" to "https://duckduckgo.com/?q=red+fox")
            .forEach { (name, url) ->
                val page = engines()
                tap(page.window.decorView, name)
                assertTrue(page.isFinishing)
                assertEquals(listOf(name), rows(engines()).filter { it.second }.map { it.first })
                browser.findViewById<View>(R.id.btn_home)!!.performClick()
                idle()
                browser.findViewById<View>(R.id.tv_search)!!.performClick()
                idle()
                val search = follow(SearchActivity::class.java)
                search.findViewById<EditText>(R.id.et_search_content)!!.setText("red fox")
                search.findViewById<View>(R.id.iv_search)!!.performClick()
                idle()
                assertTrue(search.isFinishing)
                assertEquals(url, TabManager.currentTab!!.getUrl())
            }
    }

    @Test
    fun privacyPageLoadsPolicyUrlAndBackCloses() {
        val settings = start(SettingActivity::class.java)
        tap(settings.window.decorView, "Privacy policy")
        val page = follow(PrivacyActivity::class.java)
        val webView = page.findViewById<WebView>(R.id.wv_privacy)!!
        assertEquals("https://privacy-policy.example/home", shadowOf(webView).lastLoadedUrl)
        tap(page.window.decorView, "Back")
        assertTrue(page.isFinishing)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the clickable view holding the text [text]. */
    private fun tap(root: View, text: String) {
        var v = views(root).first { it is TextView && it.text.toString() == text }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun <T : Activity> follow(page: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(page.name, intent.component!!.className)
        return start(page, intent).also { idle() }
    }

    private fun <T : Activity> start(page: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(page, intent).also { started += it }.setup().get()

    /** The engine page opened from the settings page. */
    private fun engines(): EngineSettingActivity {
        tap(start(SettingActivity::class.java).window.decorView, "Search engine")
        return follow(EngineSettingActivity::class.java)
    }

    /** Each engine row: its name, and whether it is checked. */
    private fun rows(page: Activity) = page.findViewById<RecyclerView>(R.id.rv)!!.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() to it.findViewById<View>(R.id.iv_checked)!!.isVisible }
    }
}
