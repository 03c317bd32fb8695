/*
 * Checks the search screen in one sequential test along three entry paths: opened from the
 * browser's open button and prefilled with the current address, opened empty, and opened to tap a
 * shortcut row. Each SearchActivity is built from an intent and idled, and outcomes are read from
 * TabManager's current tab and from the history table.
 */
package tool.browser.fast.browser.search

import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.browser.tabs.TabManager
import com.fastsearch.supertool.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tool.browser.fast.browser.click
import tool.browser.fast.browser.rows
import tool.browser.fast.browser.startBrowser
import tool.browser.fast.browser.started
import tool.browser.fast.database.RoomHelper
import tool.browser.fast.idle
import tool.browser.fast.visit

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Test
    fun searchIsPrefilledAndOpensUrlAsIsOrSearchesText() {
        val browser = startBrowser()
        val a = browser.get()
        // Builds the page from the given intent, so extras such as the prefilled address reach it.
        fun search(intent: Intent) = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get().also { idle() }
        fun SearchActivity.field() = findViewById<EditText>(R.id.et_search_content)!!
        a.visit("https://a.example/")
        a.click(R.id.iv_open)
        // started() gives the intent the browser last launched; the open button hands the current
        // page's address to it.
        var s = search(started()!!)
        assertEquals("https://a.example/", s.field().text.toString())
        s.field().setText("kotlin tests")
        // Text that is not an address is sent as a query to the default engine, with the space
        // encoded as +.
        s.click(R.id.iv_search)
        assertTrue(s.isFinishing)
        assertEquals("https://www.google.com/search?q=kotlin+tests", TabManager.currentTab!!.getUrl())

        s = search(Intent(a, SearchActivity::class.java))
        // The field is empty on an intent with no extras, so the search button has nothing to
        // submit.
        s.click(R.id.iv_search)
        assertFalse(s.isFinishing) // nothing typed, nothing to submit
        s.field().setText("https://b.example/")
        // Runs the WebView's successful-load callbacks now, so the load already in progress is
        // counted before the baseline is taken.
        shadowOf(a.findViewById<WebView>(R.id.web_view)!!).performSuccessfulPageLoadClientCallbacks()
        val historyRows = RoomHelper.historyDao.get().size
        // Enter is sent as a down and an up, one full key press, which must submit exactly once.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { s.field().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_ENTER)) }
        idle()
        assertTrue(s.isFinishing)
        assertEquals("https://b.example/", TabManager.currentTab!!.getUrl())
        // One Enter press, one load: the page is in History once.
        assertEquals(historyRows + 1, RoomHelper.historyDao.get().size)

        s = search(Intent(a, SearchActivity::class.java))
        // Shortcut row 3 opens its fixed address in the current tab.
        s.findViewById<RecyclerView>(R.id.rv_bookmarks)!!.rows()[3].performClick()
        idle()
        assertTrue(s.isFinishing)
        assertEquals("https://www.facebook.com/", TabManager.currentTab!!.getUrl())
        // No @After here, so the browser is torn down by hand.
        browser.pause().stop().destroy()
    }
}
