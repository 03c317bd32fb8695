/*
 * Keeps the app's single list of browser tabs and the current one, passing selection and
 * badge-count changes to an attached PageHost. attach stores the host and makes sure at least one
 * tab is open. Each add path creates a tab through TabFactory, binds it to the host, appends it,
 * selects it and updates the badge. The bookmark and read-list saves copy the current tab's URL
 * and title into Room.
 */
package app.browser.tabs

import android.net.Uri
import app.browser.factory.TabFactory
import app.browser.tab.BrowserController
import app.page.PageHost
import app.storage.Bookmark
import app.storage.ReadListEntry
import app.util.UrlUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tool.browser.fast.database.RoomHelper

/**
 * One shared instance, as an object. Tabs are only created while a host is attached.
 */
object TabManager {

    private var host: PageHost? = null
    private val tabs = mutableListOf<BrowserController>()

    var currentTab: BrowserController? = null
        private set

    /**
     * Must run before any add call, because those calls return silently while no host is set.
     */
    fun attach(host : PageHost) {
        this.host = host
        ensureTabOpen()
    }

    fun addTab() {
        val host = host ?: return
        TabFactory.instance.createTab().apply {
            attachHost(host)
            tabs.add(this)
            selectTab(this)
            notifyTabCountChanged()
        }
    }

    /**
     * Same steps as addTab, except that the selectNewTab flag is set on the tab before it is
     * stored and selected.
     */
    fun addAndSelectTab() {
        val host = host ?: return
        TabFactory.instance.createTab().apply {
            attachHost(host)
            selectNewTab = true
            tabs.add(this)
            selectTab(this)
            notifyTabCountChanged()
        }
    }

    /**
     * After 100 ms on the main thread, the URL goes to whichever tab is current at that moment,
     * normally the one just added. With no host, nothing is added and the URL loads into the
     * existing current tab, if there is one.
     */
    fun addTabAndLoadUrl(url: String) {
        addTab()
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            currentTab?.loadUrl(url)
        }
    }

    fun addTabAndLoadUrlWithIncognitoMode(url: String) {
        addAndSelectTab()
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            currentTab?.loadUrl(url)
        }
    }


        fun loadUrlInCurrentTab(url: String) {
        currentTab?.loadUrl(url)
    }

    fun reloadCurrentTab() {
        currentTab?.reload()
    }

    /**
     * A URL that is already bookmarked is skipped with no toast. The stored host and icon URL are
     * both derived from that URL.
     */
    fun saveCurrentPageToBookmarks() {
        currentTab?.getUrl()?.let {
            if (RoomHelper.bookmarkDao.findByUrl(it) == null) {
                Bookmark().apply {
                    setTitle(currentTab?.getTitle())
                    setUrl(it)
                    setHost(Uri.parse(it).host)
                    setIconUrl(UrlUtils.iconUrl(it))
                    RoomHelper.bookmarkDao.insert(this)
                }
                ToastUtils.showShort("Add successful")
            }
        }
    }

    fun saveCurrentPageToReadList() {

        currentTab?.getUrl()?.let {
            // A URL already in the read list is skipped with no toast.
            if (RoomHelper.readListDao.findByUrl(it) == null) {
                ReadListEntry().apply {
                    setTitle(currentTab?.getTitle())
                    setUrl(it)
                    setHost(Uri.parse(it).host)
                    setIconUrl(UrlUtils.iconUrl(it))
                    RoomHelper.readListDao.insert(this)
                }
                ToastUtils.showShort("Add successful")
            }
        }
    }

    /**
     * Returns a copy, so later adds or closes do not change a list the caller holds.
     */
    fun getTabs(): List<BrowserController> {
        return tabs.toList()
    }

    fun closeTab(removed: BrowserController) {
        if (!tabs.contains(removed)) {
            return
        }

        removed.destroy()
        tabs.remove(removed)
        // ensureTabOpen returns true only when the list was empty and it added a tab, which
        // selects itself. Otherwise the last remaining tab becomes current: closing the current
        // tab B in [A, B, C] selects C.
        if (removed == currentTab && !ensureTabOpen()) {
            selectTab(tabs.last())
        }

        notifyTabCountChanged()
    }

    private fun ensureTabOpen(): Boolean {
        if (tabs.isEmpty()) {
            addTab()
            return true
        }
        return false
    }

    fun selectTab(to: BrowserController) {
        currentTab = to
        host?.selectTab(to)
    }

    private fun notifyTabCountChanged() {
        host?.updateBadgeCount(tabs.size)
    }

    /**
     * The host is cleared first, so no add call can create a tab until attach runs again.
     */
    fun detach() {
        host = null

        tabs.forEach {
            it.destroy()
        }
        tabs.clear()
        currentTab = null
    }
}
