package app.page

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.browser.tab.BrowserController
import app.model.BaseViewModel

/**
 * The screen that shows the tabs' pages (BrowserActivity).
 */
interface PageHost {
    val lifecycleOwner: LifecycleOwner
    val inflater: LayoutInflater

    fun selectTab(newTab: BrowserController)

    fun updateBadgeCount(count: Int)

    /**
     * Shows [tab] in place of the current page; [isShowFeed] is true for a home page.
     */
    fun updateTabStatus(tab: LoadProgress?, isShowFeed: Boolean)

    fun applyOption(option: BaseViewModel.NavOption)

    /**
     * isFeedTab is true when the current page is the home page.
     */
    fun showMoreMenu(view: View, isFeedTab: Boolean)
}
