/*
 * Keeps the header's title and progress as LiveData and turns its buttons into calls on [tab];
 * with no tab, back and reload do nothing, and open and share send a null URL.
 */
package page

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import app.browser.tab.BrowserController
import app.model.BaseViewModel
import tool.browser.fast.browser.search.SearchActivity

/**
 * The web page's model: its title and load progress, and the header's actions on [tab].
 */
class ListViewModel : BaseViewModel() {
    val title = MutableLiveData<String>()
    val progress = MutableLiveData<Int>()
    var tab: BrowserController? = null

    fun pageBack(v: View) {
        tab?.goBack()
    }

    fun reload(v: View) {
        tab?.reload()
    }

    /**
     * The search page receives the current URL under "search_content".
     */
    fun pageOpen(v: View) = navigate(v, NavOption(SearchActivity::class.java, bundleOf("search_content" to tab?.getUrl())))

    fun pageShare(v: View) {
        v.context.startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, tab?.getUrl()))
    }
}
