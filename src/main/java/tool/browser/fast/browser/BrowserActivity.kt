/*
 * Hosts one container that shows the current tab's page, and serves as the PageHost that tabs call
 * back into. onCreate registers with TabManager and observes two view-model values, the selected
 * browser and the progress state. Whenever either one emits, attachView swaps that page's view
 * into the container. The tab callbacks only write view-model values, so every view change goes
 * through those observers. The TabManager.attach in onCreate is paired with the TabManager.detach
 * in onDestroy.
 */
package tool.browser.fast.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ads.AdLoader
import app.ads.EventType
import app.model.BaseViewModel
import app.model.BindingActivity
import com.fastsearch.supertool.R
import app.binding.BottomSheetBinding
import app.browser.tab.BrowserController
import app.browser.tab.HomePage
import app.browser.tabs.TabManager
import app.page.LoadProgress
import app.page.PageHost
import tool.browser.fast.browser.dialog.MoreDialog
import app.util.ViewCapture
import web.viewmodel.WebViewModel

class BrowserActivity :
    BindingActivity<BottomSheetBinding, WebViewModel>(R.layout.activity_browser, WebViewModel::class.java),
    PageHost {

    // Applied to each page view before it is added to the container.
    private val layoutParams: FrameLayout.LayoutParams by lazy {
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity with TabManager before the observers are set up; onDestroy
        // undoes it with TabManager.detach.
        TabManager.attach(this)
        withViewModel {
            getBrowser().observe(this@BrowserActivity) { browserTab ->
                attachView(browserTab?.page?.view)
            }
            // Both observers feed the same container, so the value emitted last decides which view
            // is shown, and a null value empties the container.
            getProgressState().observe(this@BrowserActivity) { pageViewModel ->
                attachView(pageViewModel?.view)
            }
        }
        AdLoader.preloadAd(EventType.SPACE_DISCOVER_RE_OPEN)
        AdLoader.preloadAd(EventType.SPACE_DISCOVER_HISTORY)
    }

    override fun onBackPressed() {
        // The current tab gets the back press first.
        val tab = TabManager.currentTab
        // A true result means the tab handled the press itself; false, or no current tab, falls
        // through to the default handling.
        if (tab?.goBack() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        TabManager.detach()
    }

    override fun updateBadgeCount(count: Int) {
        withViewModel {
            getTitle().value = (
                when {
                    // For example, 1 or 0 gives an empty string, 150 gives "99+" and 5 gives "5";
                    // the text goes into the view model's title value.
                    count <= 1 -> ""
                    count > 99 -> "99+"
                    else -> count.toString()
                }
            )
        }
    }

    override val lifecycleOwner: LifecycleOwner get() = this

    override val inflater: LayoutInflater get() = layoutInflater

    override fun updateTabStatus(tab: LoadProgress?, isShowFeed: Boolean) {
        withViewModel {
            getShowFeed().value = isShowFeed
            getProgressState().value = tab
        }
    }

    override fun applyOption(option: BaseViewModel.NavOption) {
        withViewModel { navigation.value = option }
    }

    override fun selectTab(newTab: BrowserController) {
        withViewModel { getBrowser().value = newTab }
        // The selected tab's page also sets the nav bar background.
        updateTabStatus(newTab.page, newTab.page is HomePage)
    }

    override fun showMoreMenu(view: View, isFeedTab: Boolean) {
        withViewModel { MoreDialog(isFeedTab).show(supportFragmentManager, "moreDialog") }
    }

    private fun attachView(pageView: View?) {
        withLayoutBinding {
            if (pageView != null) {
                // An Android view can have only one parent, so the page view is taken off its
                // previous parent before it is added here.
                ViewCapture.detachFromParent(pageView)
                pageView.setLayoutParams(layoutParams)
                // Clearing first keeps at most one page view in the container at a time.
                if (container.childCount > 0) {
                    container.removeAllViews()
                }
                container.addView(pageView)
            } else {
                container.removeAllViews()
            }
        }
    }
}
