/*
 * Drives the browser's saved-page screens end to end under Robolectric. Each test fills storage by
 * visiting pages and tapping More-menu items, opens a screen through that menu, and reads its
 * RecyclerView rows back as text. Shared helpers open a screen from the intent the browser
 * started, type into its search field, tap rows and send a horizontal drag, and each helper ends
 * with idle() so queued work settles before any assertion. Tables are cleared and a new browser is
 * built before every test, then torn down after it, so row orders and stored counts come only from
 * the test's own steps.
 */
package tool.browser.fast.browser

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.browser.tabs.TabManager
import app.storage.BrowserHistoryEntry
import com.fastsearch.supertool.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tool.browser.fast.browser.bookmarkpage.BookmarkActivity
import tool.browser.fast.browser.history.BrowserHistoryActivity
import tool.browser.fast.browser.readlistpage.ReadListActivity
import tool.browser.fast.browser.recentlyopenpage.RecentlyOpenActivity
import tool.browser.fast.database.RoomHelper
import tool.browser.fast.idle
import tool.browser.fast.visit

/** Jobs 12-15: the saved pages, filled by browsing and by the More menu, opened from the More menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // a phone's height, so that every row of a page is on screen
class SavedPagesTest {
    /**
     * Rebuilt for each test in start and destroyed in stop; menu and open both act on this
     * browser.
     */
    private lateinit var browser: ActivityController<BrowserActivity>

    @Before
    fun start() {
        // Cleared before the activity is built so no bookmark, read-list or history row from an
        // earlier test reaches the row and size assertions.
        RoomHelper.instance.clearAllTables()
        browser = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        // Lets startup work posted to the main looper finish before the test visits pages.
        idle()
    }

    @After
    fun stop() {
        // Walks the full lifecycle down to destroy so the next test's setup starts from a finished
        // browser.
        browser.pause().stop().destroy()
    }

    @Test
    fun bookmarksListFilterSwipeAndOpen() {
        // Each site is visited and then bookmarked, so three bookmarks are stored in the order
        // alpha, beta, gamma.
        listOf("alpha", "beta", "gamma").forEach { browser.get().visit("https://$it.example/"); menu("Add bookmark") }
        val page = open("Bookmarks", BookmarkActivity::class.java)
        // Newest first: gamma was added last, so it is on top.
        assertEquals(listOf("gamma.example", "beta.example", "alpha.example"), rows(page))
        type(page, "alp")
        assertEquals(listOf("alpha.example"), rows(page))
        // Clearing the filter brings all three rows back, so row 1 is beta again for the swipe.
        type(page, "")
        // Swiping row 1 (beta) removes it from the list and from the table, so the bookmark count
        // drops from 3 to 2.
        swipe(page, 1)
        assertEquals(listOf("gamma.example", "alpha.example"), rows(page))
        assertEquals(2, RoomHelper.bookmarkDao.get().size)
        // After the swipe, row 1 is alpha; tapping it closes the page and loads its address in the
        // current tab.
        tap(page, 1)
        assertTrue(page.isFinishing)
        assertEquals("https://alpha.example/", TabManager.currentTab!!.getUrl())
    }

    @Test
    fun readListListFilterSwipeAndBack() {
        // Two entries, with beta the newer one, so beta lists first.
        listOf("alpha", "beta").forEach { browser.get().visit("https://$it.example/"); menu("Add to read list") }
        val page = open("Read list", ReadListActivity::class.java)
        assertEquals(listOf("beta.example", "alpha.example"), rows(page))
        type(page, "bet")
        assertEquals(listOf("beta.example"), rows(page))
        // With the filter still "bet", row 0 is beta; deleting it empties the filtered list and
        // leaves only alpha in the table.
        swipe(page, 0)
        assertEquals(emptyList<String>(), rows(page))
        assertEquals(listOf("https://alpha.example/"), RoomHelper.readListDao.get().map { it.url })
        // The back button closes the page without opening anything.
        page.findViewById<View>(R.id.btn_back)!!.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun historyGroupedByDayAndSwipeDropsEmptyDay() {
        // 2 × 24 × 3,600,000 = 172,800,000 ms back, so these entries carry a different date from
        // today's visits.
        val twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600_000L
        // Adding i makes old2 one millisecond newer than old1, so within its day old2 lists first.
        listOf("old1", "old2").forEachIndexed { i, name ->
            RoomHelper.historyDao.insert(BrowserHistoryEntry().apply { host = "$name.example"; url = "https://$host/"; systemTime = twoDaysAgo + i })
        }
        // Today's entries come from real visits, which the browser records in history.
        browser.get().visit("https://alpha.example/")
        browser.get().visit("https://beta.example/")
        val page = open("History", BrowserHistoryActivity::class.java)
        // Day titles are compared as yyyy-MM-dd in the default locale, the same format the page's
        // titles show.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = day.format(Date())
        val old = day.format(Date(twoDaysAgo))
        // One flat list: a title row per day, newest day first, each followed by that day's
        // entries newest first.
        assertEquals(listOf(today, "beta.example", "alpha.example", old, "old2.example", "old1.example"), rows(page))
        type(page, "alp")
        // The filter keeps matching entries and only the titles of days that still have a match,
        // so the old day's title goes too.
        assertEquals(listOf(today, "alpha.example"), rows(page))
        type(page, "")
        // The old day keeps its title while it has an entry left, and loses it with the last one.
        swipe(page, 4)
        assertEquals(listOf(today, "beta.example", "alpha.example", old, "old1.example"), rows(page))
        // After the first swipe, row 4 is old1, the old day's last entry, so its title disappears
        // with it.
        swipe(page, 4)
        assertEquals(listOf(today, "beta.example", "alpha.example"), rows(page))
        // Row 0 is today's title, so row 1 is beta.
        tap(page, 1)
        assertTrue(page.isFinishing)
        assertEquals("https://beta.example/", TabManager.currentTab!!.getUrl())
    }

    @Test
    fun recentlyOpenedShowsLatestFourTabs() {
        // The first tab loads t1.
        browser.get().visit("https://t1.example/")
        // Each New tab followed by a visit gives tabs t2 to t5, five tabs in all.
        listOf("t2", "t3", "t4", "t5").forEach { menu("New tab"); browser.get().visit("https://$it.example/") }
        val page = open("Recently opened", RecentlyOpenActivity::class.java)
        // Only the latest four are shown, newest first, so t1 is left out.
        assertEquals(listOf("t5.example", "t4.example", "t3.example", "t2.example"), rows(page))
        // Row 3 is t2, the oldest one shown; tapping it makes that tab current again.
        tap(page, 3)
        assertTrue(page.isFinishing)
        assertEquals("https://t2.example/", TabManager.currentTab!!.getUrl())
    }

    /** Taps [item] in the browser's More menu. */
    private fun menu(item: String) {
        // menu() maps labels to item views; the !! fails the test if the label is missing.
        tap(browser.get().menu()[item]!!)
    }

    /**
     * Taps the item, checks that the browser started exactly the expected class, and builds that
     * page from the same intent so it receives every extra.
     */
    private fun <T : Activity> open(item: String, page: Class<T>): T {
        menu(item)
        val started = shadowOf(browser.get()).nextStartedActivity
        assertEquals(page.name, started.component!!.className)
        // Idling here lets the list fill before rows are read.
        return Robolectric.buildActivity(page, started).setup().get().also { idle() }
    }

    /**
     * Every saved-page screen uses the same list id, so one helper serves them all.
     */
    private fun list(page: Activity) = page.findViewById<RecyclerView>(R.id.rv)!!

    /** Each row as seen: the subtitle (a page's host), or the text of a day title. */
    private fun rows(page: Activity) = list(page).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.map {
            (it.findViewById<TextView>(R.id.tv_subtitle) ?: (it as ViewGroup).getChildAt(0) as TextView).text.toString()
        }
    }

    private fun type(page: Activity, text: String) {
        // setText fires the field's text listener, which filters the list; idle then lets the list
        // lay out again.
        page.findViewById<EditText>(R.id.et_search_content)!!.setText(text)
        idle()
    }

    private fun tap(page: Activity, row: Int) {
        // row is a child index among laid-out views, not an adapter position; the 200 ms wait lets
        // click handlers and posted work run.
        list(page).getChildAt(row).performClick()
        idle(200)
    }

    /** Drags row [row] to the right, past the list's width. */
    private fun swipe(page: Activity, row: Int) {
        val rv = list(page)
        // The vertical centre of the row, in the list's coordinates, held fixed for the whole
        // drag.
        val y = rv.getChildAt(row).let { it.top + it.height / 2f }
        // All four events share this down time, as one gesture must.
        val down = SystemClock.uptimeMillis()
        // Down at x = 10, a short move to 60 to pass the touch slop and start the drag, then a
        // move and up at 1.5 times the width, 10 ms apart; on a 400 px list the gesture ends at x
        // = 600.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to rv.width * 1.5f,
            MotionEvent.ACTION_UP to rv.width * 1.5f).forEachIndexed { i, (action, x) ->
            rv.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L, action, x, y, 0))
        }
        // One second of looper time lets the swipe-away animation and the delete finish.
        idle(1000)
    }
}
