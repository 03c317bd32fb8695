/*
 * Hosts a tab's WebView. attachHost turns on JavaScript and DOM storage, forwards progress and
 * title to the ListViewModel, and offers a link popup on a long press. On each finished load,
 * record adds one History row per visit. It also keeps a single recently-opened row per tab, keyed
 * by the tab's creation time, which each later page overwrites.
 */
package app.browser.tab

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseBindingPage
import app.binding.WebPageBinding
import app.page.PageHost
import app.storage.BrowserHistoryEntry
import app.storage.RecentlyEntry
import app.util.UrlUtils
import com.fastsearch.supertool.R
import com.lxj.xpopup.XPopup
import page.ListViewModel
import tool.browser.fast.browser.dialog.PopupWindowsMore
import tool.browser.fast.database.RoomHelper

/**
 * A tab's web page. Each finished page is written to History and to the tab's recently-opened
 * row, except in an incognito tab and for the null page.
 */
class WebPage(private val tab: BrowserController) : BaseBindingPage<WebPageBinding, ListViewModel>(R.layout.browser_android_engine, ListViewModel::class.java) {

    val webView: WebView
        get() = layoutBinding.webView

    @SuppressLint("SetJavaScriptEnabled")
    override fun attachHost(host: PageHost) {
        super.attachHost(host)
        // Gives the page's model its way back to the owning tab.
        viewModel.tab = tab
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Incognito tabs (selectNewTab) and the placeholder NULL_PAGE are skipped. Every
                // other finished load records, reloads included, so repeated visits add repeated
                // History rows.
                if (!tab.selectNewTab && url != NULL_PAGE) {
                    record(url, view.title)
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // WebChromeClient reports progress from 0 to 100, and it goes straight into the
                // model's LiveData.
                viewModel.progress.value = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                viewModel.title.value = title
            }
        }
        // A long press on a link offers it to a new tab, an incognito tab, the clipboard or a share.
        webView.setOnLongClickListener {
            val result = webView.hitTestResult
            val link = result.extra
            // Only a link anchor with a known URL gets the popup. Returning false leaves every
            // other long press, such as one on an image or on text, to the WebView.
            if (result.type != WebView.HitTestResult.SRC_ANCHOR_TYPE || link == null) {
                return@setOnLongClickListener false
            }
            XPopup.Builder(webView.context).atView(webView).asCustom(PopupWindowsMore(webView.context, link)).show()
            true
        }
    }

    private fun record(url: String, title: String?) {
        // Uri.host can be null for a URL without an authority, so the stored host may be null.
        val domain = Uri.parse(url).host
        RoomHelper.historyDao.insert(BrowserHistoryEntry().apply {
            this.title = title
            this.url = url
            host = domain
            iconUrl = UrlUtils.iconUrl(url)
            systemTime = System.currentTimeMillis()
        })
        // Looks up this tab's row by its creation time. A tab with no row yet gets a fresh entry
        // whose id is still 0.
        val recent = RoomHelper.recentlyDao.findByTime(tab.time) ?: RecentlyEntry().apply { time = tab.time }
        recent.title = title
        recent.url = url
        recent.host = domain
        recent.iconUrl = UrlUtils.iconUrl(url)
        // An id of 0 means the row is not stored yet, because the database assigns ids. For
        // example, a new tab's first page inserts, and its next page updates that same row.
        if (recent.id == 0) RoomHelper.recentlyDao.insert(recent) else RoomHelper.recentlyDao.update(recent)
    }

    companion object {
        /**
         * Compared by exact string in onPageFinished, so its loads are never recorded.
         */
        const val NULL_PAGE = "file:///android_asset/discover_null_page.html"
    }
}
