package app.browser.tab

import android.graphics.Bitmap
import android.view.View
import app.browser.tabs.TabManager
import app.page.LoadProgress
import app.page.PageHost

/**
 * One tab: a home page and a web page, one of them shown as [page]. [time] is the tab's creation
 * time; [selectNewTab] marks an incognito tab, whose pages are not recorded.
 */
class BrowserController(val time: Long) {
    private var host: PageHost? = null
    private val homePage = HomePage()
    private val webPage = WebPage(this)

    /**
     * True in an incognito tab; WebPage then records nothing.
     */
    var selectNewTab = false
    var capture: Bitmap? = null
    var page: LoadProgress? = null
        private set

    fun attachHost(host: PageHost) {
        this.host = host
        homePage.attachHost(host)
        webPage.attachHost(host)
        // A tab starts on its home page.
        show(homePage)
    }

    /**
     * The host is told only while this is the current tab; a selected tab is shown by the host.
     */
    private fun show(to: LoadProgress) {
        page = to
        if (TabManager.currentTab == this) {
            host?.updateTabStatus(to, to == homePage)
        }
    }

    fun loadUrl(url: String) {
        // Switched first so the host shows the web page while it loads.
        show(webPage)
        webPage.webView.loadUrl(url)
    }

    fun reload() = webPage.webView.reload()

    fun refreshPage() = reload()

    fun getUrl(): String? = webPage.webView.url

    fun getTitle(): String? = webPage.webView.title

    /**
     * Web history back, else from the web page to the home page; false on the home page.
     */
    fun goBack(): Boolean {
        // On the home page, false lets the caller handle back itself.
        if (page != webPage) {
            return false
        }
        if (webPage.webView.canGoBack()) webPage.webView.goBack() else show(homePage)
        return true
    }

    fun forwardPage() {
        // From home, returns to the web page if it has a url; otherwise goes forward.
        if (page == homePage && getUrl() != null) show(webPage) else webPage.webView.goForward()
    }

    fun onNullPageLoaded() = show(homePage)

    fun showMenu(view: View) {
        host?.showMoreMenu(view, page == homePage)
    }

    fun destroy() {
        homePage.onDestroy()
        webPage.onDestroy()
        webPage.webView.destroy()
    }
}
