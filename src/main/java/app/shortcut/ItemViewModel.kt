/*
 * Links a shortcut's LinkItem to what a tap does. Site tiles navigate inside the browser, while
 * the local tiles start one of four list activities through ActivityUtils.
 */
package app.shortcut

import app.browser.tabs.TabManager
import app.model.ListAdapter
import com.blankj.utilcode.util.ActivityUtils
import tool.browser.fast.browser.bookmarkpage.BookmarkActivity
import tool.browser.fast.browser.history.BrowserHistoryActivity
import tool.browser.fast.browser.readlistpage.ReadListActivity
import tool.browser.fast.browser.recentlyopenpage.RecentlyOpenActivity

/**
 * A shortcut tile: a site loads in the current tab, a local entry (empty url) opens its page.
 */
class ItemViewModel(val linkItem: LinkItem) : ListAdapter.ListItem() {
    fun open() {
        val url = linkItem.url
        // A null URL and an empty URL both fall through to the local pages.
        if (!url.isNullOrEmpty()) {
            TabManager.loadUrlInCurrentTab(url)
            return
        }
        // Matched by equality against ShortcutCatalog's entries. Any other item without a URL, the
        // history entry included, opens BrowserHistoryActivity.
        ActivityUtils.startActivity(
            when (linkItem) {
                ShortcutCatalog.getBookmark() -> BookmarkActivity::class.java
                ShortcutCatalog.getReadList() -> ReadListActivity::class.java
                ShortcutCatalog.getRecentlyOpened() -> RecentlyOpenActivity::class.java
                else -> BrowserHistoryActivity::class.java
            }
        )
    }
}
