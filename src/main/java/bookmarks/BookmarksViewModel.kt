package bookmarks

import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import app.browser.tabs.TabManager
import app.model.BaseViewModel
import settings.EngineAdapter

/**
 * The search page's model: [bookmarkTitle] is the text in the field.
 */
class BookmarksViewModel : BaseViewModel() {
    val bookmarkTitle = MutableLiveData<String>()
    private var searchContent: String? = null

    fun initSearchContent(content: String?) {
        searchContent = content
    }

    fun searchContent(): String? = searchContent

    fun searchText(): MutableLiveData<String> = bookmarkTitle

    fun bindSearchInput(editText: EditText) {
        // Keeps bookmarkTitle in step with the field on every edit.
        editText.doAfterTextChanged { bookmarkTitle.value = it?.toString() }
    }

    /**
     * Opens a web address as it is, or searches the text with the chosen engine, in the current tab.
     */
    fun submitSearch(v: View) {
        val text = bookmarkTitle.value?.trim()
        // Blank input does nothing and the page stays open.
        if (text.isNullOrEmpty()) {
            return
        }
        finish(v)
        TabManager.loadUrlInCurrentTab(if (URLUtil.isNetworkUrl(text)) text else EngineAdapter.searchUrl(text))
    }

    fun onBookmarkClick(v: View) = submitSearch(v)
}
