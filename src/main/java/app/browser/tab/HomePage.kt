/*
 * Fills the home page's four-column shortcut grid once a host is attached. Each tile wraps a
 * ShortcutCatalog link in an ItemViewModel, and a click on the tile calls its open().
 */
package app.browser.tab

import app.base.BaseBindingPage
import app.binding.BookmarksBaseBinding
import app.page.PageHost
import app.shortcut.ItemViewModel
import app.shortcut.ShortcutCatalog
import bookmark.BookmarkModel
import com.fastsearch.supertool.R
import recycler.RecyclerSetup

/**
 * A tab's home page: the search bar, the action button and the shortcut grid.
 */
class HomePage : BaseBindingPage<BookmarksBaseBinding, BookmarkModel>(R.layout.browser_tab_home, BookmarkModel::class.java) {

    override fun attachHost(host: PageHost) {
        super.attachHost(host)
        RecyclerSetup.grid(layoutBinding.rvBookmarks, R.layout.item_bookmark, 4).apply {
            // The grid's click listener gets an untyped item, so the cast relies on every
            // submitted item being an ItemViewModel.
            clickListener = { (it as ItemViewModel).open() }
            submittedItems = ShortcutCatalog.run {
                // The four site links come first, then the bookmark, read list, recently opened
                // and history entries, which ItemViewModel.open maps to local pages.
                listOf(getInstagram(), getTwitter(), getTiktok(), getFacebook(), getBookmark(), getReadList(), getRecentlyOpened(), getHistory())
            }.map { ItemViewModel(it) }
        }
    }
}
