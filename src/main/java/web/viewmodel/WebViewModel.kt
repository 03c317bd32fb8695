/*
 * Holds the current browser tab controller and the page's load progress, title and feed visibility
 * as LiveData for the view layer. Each click handler forwards to whichever BrowserController is
 * set at that moment and does nothing while none is set. The getters hand out the mutable holders
 * themselves, so outside code both sets and observes them.
 */
package web.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.model.BaseViewModel
import app.browser.tab.BrowserController
import app.page.LoadProgress

class WebViewModel : BaseViewModel() {
    private val browser = MutableLiveData<BrowserController>()
    private val progressState = MutableLiveData<LoadProgress>()
    private val showFeed = MutableLiveData<Boolean>(true)
    private val title = MutableLiveData<String>()

    /**
     * Null until a controller is posted to the browser holder.
     */
    private fun currentBrowser(): BrowserController? = browser.value

    /**
     * Returns the mutable holder itself, so callers can set directly whether the home page shows;
     * it starts as true.
     */
    fun getShowFeed(): MutableLiveData<Boolean> {
        return showFeed
    }


    fun getBrowser(): MutableLiveData<BrowserController> {
        return browser
    }

    fun getProgressState(): MutableLiveData<LoadProgress> {
        return progressState
    }

    fun getTitle(): MutableLiveData<String> {
        return title
    }

    fun onBackClick(view: View) {
        currentBrowser()?.goBack()
    }

    fun onReloadClick(view: View) {
        currentBrowser()?.refreshPage()
    }

    /**
     * Loads the bundled placeholder page first, then tells the controller it has loaded.
     */
    fun onNullPageClick(view: View) {
        currentBrowser()?.loadUrl("file:///android_asset/discover_null_page.html")
        currentBrowser()?.onNullPageLoaded()
    }

    fun onForwardClick(view: View) {
        currentBrowser()?.forwardPage()
    }

    fun onMenuClick(view: View) {
        currentBrowser()?.showMenu(view)
    }
}
