package tool.browser.fast.browser.search

import android.os.Bundle
import android.view.KeyEvent
import app.model.BindingActivity
import bookmarks.BookmarksViewModel
import com.fastsearch.supertool.R
import databinding.SearchBaseBinding
import recycler.RecyclerSetup
import app.shortcut.ItemViewModel
import app.shortcut.ShortcutCatalog
import utils.KeyboardUtils

class SearchActivity : BindingActivity<SearchBaseBinding, BookmarksViewModel>(
    R.layout.activity_search, BookmarksViewModel::class.java
) {

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withLayoutBinding {
            rvBookmarks.apply {
                RecyclerSetup.grid(this, R.layout.item_bookmark, 4).apply {
                    setClickListener {
                        finish()
                        (it as? ItemViewModel)?.open()
                    }
                    setItems(listOf(
                        ItemViewModel(ShortcutCatalog.instagram()),
                        ItemViewModel(ShortcutCatalog.twitter()),
                        ItemViewModel(ShortcutCatalog.tiktok()),
                        ItemViewModel(ShortcutCatalog.facebook()),
                    ))
                }
            }

            etSearchContent.apply {
                post {
                    KeyboardUtils.showSoftInput(this)
                }
                setOnKeyListener { v, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        this@SearchActivity.model.submitSearch(v)
                    }
                    false
                }
            }
        }

        withViewModel {
            initSearchContent(intent.getStringExtra("search_content"))
            searchText().j(searchContent())
            bindSearchInput(mLayoutBinding.etSearchContent)
        }
    }
}
