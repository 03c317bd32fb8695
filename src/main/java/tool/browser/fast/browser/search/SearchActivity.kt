/*
 * Search screen: a four-column grid of shortcut tiles plus a text field that opens with the
 * keyboard shown. Tapping a tile closes the screen and opens that shortcut, while Enter passes the
 * field to the view model's submitSearch. The view model is seeded from the "search_content" extra
 * and then bound to the field.
 */
package tool.browser.fast.browser.search

import android.os.Bundle
import android.view.KeyEvent
import app.model.BindingActivity
import bookmarks.BookmarksViewModel
import com.fastsearch.supertool.R
import app.binding.SearchBaseBinding2
import recycler.RecyclerSetup
import app.shortcut.ItemViewModel
import app.shortcut.ShortcutCatalog
import com.blankj.utilcode.util.KeyboardUtils

class SearchActivity : BindingActivity<SearchBaseBinding2, BookmarksViewModel>(
    R.layout.activity_search, BookmarksViewModel::class.java
) {

    override fun finish() {
        super.finish()
        // Zero for both animations suppresses the exit transition, so the screen vanishes at once.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withLayoutBinding {
            recyclerView.apply {
                RecyclerSetup.grid(this, R.layout.item_bookmark, 4).apply {
                    clickListener = {
                        finish()
                        (it as? ItemViewModel)?.open()
                    }
                    submittedItems = (listOf(
                        ItemViewModel(ShortcutCatalog.getInstagram()),
                        ItemViewModel(ShortcutCatalog.getTwitter()),
                        ItemViewModel(ShortcutCatalog.getTiktok()),
                        ItemViewModel(ShortcutCatalog.getFacebook()),
                    ))
                }
            }

            searchEditText.apply {
                // Posting queues the call on the field's message queue, so the keyboard request
                // runs after the current layout pass rather than during onCreate.
                post {
                    KeyboardUtils.showSoftInput(this)
                }
                setOnKeyListener { v, keyCode, event ->
                    // One Enter press sends a down and an up event: submit once, on the up.
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                        this@SearchActivity.model.submitSearch(v)
                    }
                    // Returning false leaves the key event unconsumed, so the field still handles
                    // Enter itself.
                    false
                }
            }
        }

        withViewModel {
            initSearchContent(intent.getStringExtra("search_content"))
            searchText().value = searchContent()
            bindSearchInput(layoutBinding.searchEditText)
        }
    }
}
