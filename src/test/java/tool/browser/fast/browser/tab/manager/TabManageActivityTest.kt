/*
 * Exercises the tab switcher against TabManager's shared tab list in one sequential test, where
 * every step depends on the tabs left by the one before. switcher() taps Tabs in the browser menu
 * and builds TabManageActivity from the started intent; tiles() and close() read and act on its
 * grid. The count runs two at first, one after both closes, two after New tab, four after two more
 * New tab taps, then three.
 */
package tool.browser.fast.browser.tab.manager

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.browser.tabs.TabManager
import com.fastsearch.supertool.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tool.browser.fast.browser.click
import tool.browser.fast.browser.menu
import tool.browser.fast.browser.onHome
import tool.browser.fast.browser.rows
import tool.browser.fast.browser.startBrowser
import tool.browser.fast.browser.started
import tool.browser.fast.browser.tap
import tool.browser.fast.idle
import tool.browser.fast.visit

@RunWith(RobolectricTestRunner::class)
class TabManageActivityTest {
    @Test
    fun switcherSelectsClosesAndAddsTabs() {
        val browser = startBrowser()
        val a = browser.get()
        a.visit("https://a.example/")
        // The tab holding the visited page; New tab then makes a second tab the current one.
        val first = TabManager.currentTab
        tap(a.menu()["New tab"]!!)
        fun switcher() = tap(a.menu()["Tabs"]!!).let { Robolectric.buildActivity(TabManageActivity::class.java, started()).setup().get().also { idle() } }
        fun TabManageActivity.tiles() = findViewById<RecyclerView>(R.id.rv_tab_manage)!!.rows()
        // Clicks the remove button inside tile i, then idles so the list and TabManager update.
        fun TabManageActivity.close(i: Int) = tiles()[i].findViewById<View>(R.id.btn_web_remove_tab)!!.performClick().also { idle() }

        var s = switcher()
        assertEquals(2, s.tiles().size)
        // Tile 1 is the second tab, current when the switcher opened, so it has a thumbnail.
        assertNotNull(s.tiles()[1].findViewById<ImageView>(R.id.iv_web_capture)!!.drawable) // the current tab's thumbnail
        s.tiles()[0].performClick()
        idle()
        assertTrue(s.isFinishing)
        // Compared by identity: selecting tile 0 makes the very same tab object current again.
        assertSame(first, TabManager.currentTab)
        // That tab holds a loaded page, so the browser leaves its home view.
        assertTrue(!a.onHome())

        s = switcher()
        // Tile 0 is the first tab, current since the selection above; after it closes, only the
        // second tab remains and is current.
        s.close(0) // the current tab: the one left is selected
        assertEquals(listOf(TabManager.currentTab), TabManager.getTabs())
        assertNotSame(first, TabManager.currentTab)
        val last = TabManager.currentTab
        // Closing the only tab replaces it with a new one, so the count stays at 1 and the browser
        // shows its home view.
        s.close(0) // the last tab: the switcher closes, a new tab is left
        assertTrue(s.isFinishing)
        assertEquals(1, TabManager.getTabs().size)
        assertNotSame(last, TabManager.currentTab)
        assertTrue(a.onHome())

        s = switcher()
        s.click(R.id.btn_new_tab)
        assertTrue(s.isFinishing)
        assertEquals(2, TabManager.getTabs().size)
        s = switcher()
        s.click(R.id.btn_tabs_back)
        assertTrue(s.isFinishing)
        assertEquals(2, TabManager.getTabs().size)

        repeat(2) { tap(a.menu()["New tab"]!!) } // the third tab gets no picture of its own
        s = switcher()
        // Removing the middle of three tiles shifts the later one into its place; each remaining
        // tile's bitmap must be the same object as its tab's capture, or null where the tab has
        // none.
        s.close(1)
        s.tiles().forEachIndexed { i, tile -> // each tile shows its own tab's picture, or none
            assertSame(TabManager.getTabs()[i].capture, (tile.findViewById<ImageView>(R.id.iv_web_capture)!!.drawable as BitmapDrawable?)?.bitmap)
        }
        // Torn down by hand, as the class has no @After.
        browser.pause().stop().destroy()
    }
}
