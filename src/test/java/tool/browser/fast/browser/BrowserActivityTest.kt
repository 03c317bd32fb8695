/*
 * Drives BrowserActivity under Robolectric across the home page, a web page, the bottom bar, the
 * More menu, long-press on a link and system back. Each test empties every Room table and starts a
 * fresh browser, then destroys it, so history, read-list and recently-opened rows come only from
 * that test. The helpers above the class run idle() after each click or tap so posted work is done
 * before the asserts, and read outcomes as the next started intent or the views on screen. Page
 * loads are simulated by visit and by calling the shadow WebView's clients directly.
 */
package tool.browser.fast.browser

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.browser.tab.WebPage
import app.browser.tabs.TabManager
import com.blankj.utilcode.util.Utils
import com.fastsearch.supertool.R
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import tool.browser.fast.browser.bookmarkpage.BookmarkActivity
import tool.browser.fast.browser.history.BrowserHistoryActivity
import tool.browser.fast.browser.readlistpage.ReadListActivity
import tool.browser.fast.browser.recentlyopenpage.RecentlyOpenActivity
import tool.browser.fast.browser.search.SearchActivity
import tool.browser.fast.browser.tab.manager.TabManageActivity
import tool.browser.fast.database.RoomHelper
import tool.browser.fast.idle
import tool.browser.fast.main.MainActivity
import tool.browser.fast.setting.SettingActivity
import tool.browser.fast.visit

/** Starts the browser; blankj's Utils first gets this test's Application (it keeps the first it saw). */
internal fun startBrowser(): ActivityController<BrowserActivity> {
    Utils.init(RuntimeEnvironment.getApplication())
    return Robolectric.buildActivity(BrowserActivity::class.java).setup().also { idle() }
}

/**
 * Robolectric's list of started intents is consumed one per call, so a second call with no new
 * start returns null.
 */
internal fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
internal fun startedPage() = started()?.component?.className
/**
 * performClick calls the listener even on a disabled view, which is why menu rows are pressed with
 * tap.
 */
internal fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }
internal fun Activity.web(): WebView? = findViewById(R.id.web_view)
/**
 * The home page is told apart by its shortcut grid being in the view tree.
 */
internal fun Activity.onHome() = findViewById<View>(R.id.rv_bookmarks) != null
/**
 * Only children the RecyclerView has laid out are listed.
 */
internal fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

/** A finger tap: the touch goes to [v]'s window at the middle of its place; a disabled or unseen view ignores it. */
internal fun tap(v: View) {
    // The window position plus half the size aims at the centre: a 100x40 view at (20, 300) is
    // touched at (70, 320).
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        // Dispatching from the root lets the framework's own hit testing decide which view gets
        // the touch.
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
    }
    idle()
}

/** Opens the More menu: its rows by name. */
internal fun Activity.menu() = click(R.id.iv_menu).let {
    // Rows are keyed by their tv_name text; a duplicate name would keep only the last row.
    ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)!!.rows().associateBy { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() }
}

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    private lateinit var browser: ActivityController<BrowserActivity>
    private val a get() = browser.get()
    /**
     * Sorted so the asserts don't depend on the order the DAO returns rows.
     */
    private val history get() = RoomHelper.historyDao.get().map { it.url }.sorted()

    @Before
    fun start() {
        // Rows left by an earlier test would show up in history and the lists, so every table is
        // emptied first.
        RoomHelper.instance.clearAllTables()
        browser = startBrowser()
    }

    @After
    fun stop() {
        browser.pause().stop().destroy()
    }

    @Test
    fun homePageOpensSearchVpnSitesAndLists() {
        assertEquals(1, TabManager.getTabs().size)
        a.click(R.id.tv_search)
        assertEquals(SearchActivity::class.java.name, startedPage())
        a.click(R.id.btn_action)
        assertEquals(MainActivity::class.java.name, startedPage())
        val tiles = a.findViewById<RecyclerView>(R.id.rv_bookmarks)!!.rows()
        assertEquals(listOf("Instagram", "Twitter", "Tiktok", "Facebook", "Bookmark", "ReadList", "Recently opened", "History"),
            tiles.map { it.findViewById<TextView>(R.id.tv_shortcut)!!.text.toString() })
        // The last four tiles open the list pages; each intent is taken right after its click, so
        // the result follows tile order.
        val lists = tiles.drop(4).map { it.performClick(); idle(); startedPage() }
        assertEquals(listOf(BookmarkActivity::class.java, ReadListActivity::class.java, RecentlyOpenActivity::class.java,
            BrowserHistoryActivity::class.java).map { it.name }, lists)
        // A site tile loads its address in the current tab and leaves the home page.
        tiles[1].performClick()
        idle()
        assertEquals("https://twitter.com/", TabManager.currentTab!!.getUrl())
        assertFalse(a.onHome())
    }

    @Test
    fun webPageShowsTitleProgressHeaderAndRecordsVisits() {
        a.visit("https://a.example/")
        val wv = a.web()!!
        val chrome = shadowOf(wv).webChromeClient
        val bar = a.findViewById<ProgressBar>(R.id.pb_page)!!
        // The chrome client's callbacks are called by hand, as a WebView would call them during a
        // load.
        chrome.onProgressChanged(wv, 40)
        chrome.onReceivedTitle(wv, "Alpha")
        idle()
        assertEquals(40, bar.progress)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("Alpha", a.findViewById<TextView>(R.id.tv_page_title)!!.text.toString())
        chrome.onProgressChanged(wv, 100)
        idle()
        // At 100 the bar is hidden.
        assertEquals(View.GONE, bar.visibility)
        a.click(R.id.btn_reload_page)
        assertEquals(1, shadowOf(wv).reloadInvocations)
        a.click(R.id.iv_open)
        started()!!.let {
            assertEquals(SearchActivity::class.java.name, it.component!!.className)
            assertEquals("https://a.example/", it.getStringExtra("search_content"))
        }
        // Tapping the title shares the page URL as plain text.
        a.click(R.id.tv_page_title)
        started()!!.let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("https://a.example/", it.getStringExtra(Intent.EXTRA_TEXT))
        }
        a.visit("https://b.example/")
        assertEquals(listOf("https://a.example/", "https://b.example/"), history)
        // One recently-opened row per tab, holding its latest page.
        assertEquals(listOf("https://b.example/"), RoomHelper.recentlyDao.get().map { it.url })
        a.click(R.id.iv_back)
        assertEquals("https://a.example/", wv.url)
    }

    @Test
    fun bottomBarNavigatesAndCountsTabs() {
        val badge = a.findViewById<TextView>(R.id.tv_tab_count)!!
        // With one tab the badge is empty; a second tab makes it show 2.
        assertEquals("", badge.text.toString())
        a.visit("https://a.example/")
        a.visit("https://b.example/")
        val wv = a.web()!!
        a.click(R.id.btn_back)
        assertEquals("https://a.example/", wv.url)
        a.click(R.id.btn_forward)
        assertEquals("https://b.example/", wv.url)
        a.click(R.id.btn_reload)
        assertEquals(1, shadowOf(wv).reloadInvocations)
        a.click(R.id.btn_home)
        assertTrue(a.onHome())
        // Reports WebPage.NULL_PAGE as finished in the same WebView so the history count can be
        // checked against the two real visits.
        shadowOf(wv).webViewClient.onPageFinished(wv, WebPage.NULL_PAGE)
        assertEquals(2, history.size) // the null page is not recorded
        // Forward from the home page returns to the web page.
        a.click(R.id.btn_forward)
        assertFalse(a.onHome())
        tap(a.menu()["New tab"]!!)
        assertEquals("2", badge.text.toString())
        assertTrue(a.onHome())
    }

    @Test
    fun moreMenuDisablesPageItemsOnHomePage() {
        var rows = a.menu()
        assertEquals(listOf("New tab", "Add bookmark", "Add to read list", "Bookmarks", "Read list", "History", "Recently opened", "Tabs", "Settings"),
            rows.keys.toList())
        assertEquals(setOf("Add bookmark", "Add to read list"), rows.filterValues { !it.isEnabled }.keys)
        tap(rows["Add to read list"]!!)
        // A tap on a disabled row is ignored, so the dialog stays up.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        tap(rows["Settings"]!!)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(SettingActivity::class.java.name, startedPage())
        a.visit("https://a.example/")
        rows = a.menu()
        // The menu is built anew for each opening, so after a visit every row is enabled.
        assertTrue(rows.values.all { it.isEnabled })
        tap(rows["Add to read list"]!!)
        assertEquals(listOf("https://a.example/"), RoomHelper.readListDao.get().map { it.url })
        tap(a.menu()["Tabs"]!!)
        assertEquals(TabManageActivity::class.java.name, startedPage())
        assertNotNull(TabManager.currentTab!!.capture)
    }

    @Test
    fun longPressOnLinkOffersNewTabIncognitoCopyAndShare() {
        a.visit("https://a.example/")
        val link = "https://b.example/"
        fun longPress(type: Int) = a.web()!!.let {
            // The hit-test result is set before the long click, so the listener sees a link here
            // and an image in the last check.
            shadowOf(it).setHitTestResult(ShadowWebView.createHitTestResult(type, link))
            shadowOf(it as View).onLongClickListener.onLongClick(it).also { idle() }
        }
        fun row(id: Int) {
            assertTrue(longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE))
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            popup.contentView.findViewById<View>(id)!!.performClick()
            assertFalse(popup.isShowing)
            idle()
            // The extra 100 ms lets delayed work from the chosen action finish before the asserts.
            idle(100)
        }
        row(R.id.tv_copy_link)
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clip.primaryClip!!.getItemAt(0).text.toString())
        row(R.id.tv_share)
        assertEquals(link, started()!!.getStringExtra(Intent.EXTRA_TEXT))
        // New tab and incognito each add a tab, make it current and load the link.
        row(R.id.tv_new_tab)
        assertEquals(2, TabManager.getTabs().size)
        assertEquals(link, TabManager.currentTab!!.getUrl())
        row(R.id.tv_incognito_mode)
        assertEquals(3, TabManager.getTabs().size)
        assertEquals(link, TabManager.currentTab!!.getUrl())
        // The incognito tab reports the link as finished so its absence from history can be
        // checked.
        a.web()!!.let { shadowOf(it).webViewClient.onPageFinished(it, link) }
        assertEquals(listOf("https://a.example/"), history) // an incognito tab records nothing
        assertFalse(longPress(WebView.HitTestResult.IMAGE_TYPE)) // not a link: no popup
    }

    @Test
    fun systemBackGoesBackInPageThenHomeThenLeaves() {
        a.visit("https://a.example/")
        a.visit("https://b.example/")
        // Back walks the page history first, then goes home, and only from home finishes the
        // activity.
        a.onBackPressed()
        assertEquals("https://a.example/", a.web()!!.url)
        a.onBackPressed()
        assertTrue(a.onHome())
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
