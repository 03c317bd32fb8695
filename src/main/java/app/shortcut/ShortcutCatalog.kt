/*
 * Builds eight shared LinkItem entries on first access and hands them out through getters, so
 * every call for a given entry returns the same object. Four entries carry a web address and stay
 * enabled. The other four carry an empty url and are created disabled.
 */
package app.shortcut

import app.util.AppUtils
import com.fastsearch.supertool.R

object ShortcutCatalog {
    /**
     * Lazy, so the drawable is loaded through AppUtils only when the entry is first requested, not
     * when the object is initialised.
     */
    private val instagramItem by lazy { LinkItem(AppUtils.drawable(R.mipmap.instagram), "Instagram", "https://www.instagram.com/") }
    private val twitterItem by lazy { LinkItem(AppUtils.drawable(R.mipmap.twitter), "Twitter", "https://twitter.com/") }
    private val tiktokItem by lazy { LinkItem(AppUtils.drawable(R.mipmap.tiktok), "Tiktok", "https://www.tiktok.com/") }
    private val facebookItem by lazy { LinkItem(AppUtils.drawable(R.mipmap.facebook), "Facebook", "https://www.facebook.com/") }
    /**
     * Empty url with enabled false; these four entries carry no address to open.
     */
    private val bookmarkItem by lazy { LinkItem(AppUtils.drawable(R.drawable.ic_bookmark), "Bookmark", "", false) }
    private val readListItem by lazy { LinkItem(AppUtils.drawable(R.drawable.ic_read_list), "ReadList", "", false) }
    private val recentlyOpenedItem by lazy { LinkItem(AppUtils.drawable(R.drawable.ic_recently_opened), "Recently opened", "", false) }
    private val historyItem by lazy { LinkItem(AppUtils.drawable(R.drawable.ic_history), "History", "", false) }

    fun getInstagram(): LinkItem = instagramItem
    fun getTwitter(): LinkItem = twitterItem
    fun getTiktok(): LinkItem = tiktokItem
    fun getFacebook(): LinkItem = facebookItem
    fun getBookmark(): LinkItem = bookmarkItem
    fun getReadList(): LinkItem = readListItem
    fun getRecentlyOpened(): LinkItem = recentlyOpenedItem
    fun getHistory(): LinkItem = historyItem
}
