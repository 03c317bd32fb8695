/*
 * Shows the bookmarks in a list, filters them as the user types, deletes one on swipe and opens a
 * tapped one in the current tab. The view model holds the data. observeBookmarks points
 * adapter.models at model.bookmarks and then asks for an initial load. Search and delete requests
 * go back through the model, and the list it then emits reaches the adapter through that same
 * observer. Leaving the screen may first show a full-screen ad that onCreate preloads.
 */
package tool.browser.fast.browser.bookmarkpage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader
import app.ads.EventType
import app.model.BindingActivity
import bookmark.BookmarkItem
import bookmark.BookmarkViewModel
import com.fastsearch.supertool.R
import app.binding.SearchActivityBinding
import com.drake.brv.BindingAdapter
import app.browser.tabs.TabManager
import com.drake.brv.utils.linear
import app.swipe.ui.SwipeItemTouchCallback
import com.drake.brv.utils.setup

/**
 * 书签页
 */
class BookmarkActivity :
    BindingActivity<SearchActivityBinding, BookmarkViewModel>(R.layout.activity_bookmark, BookmarkViewModel::class.java) {

    /**
     * Set in onCreate before observeBookmarks runs, because the bookmarks observer assigns to it.
     */
    private lateinit var adapter: BindingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = layoutBinding
        binding.backButton.setOnClickListener(::handleBackClick)
        adapter = binding.recyclerView.linear().setup {
            addType<BookmarkItem> { R.layout.bookmark_item }
            onClick(R.id.item) {
                Log.i(TAG, "click-->")
                // Bookmarks with a null url ignore the click; otherwise the activity finishes and
                // the url loads in the current tab.
                getModel<BookmarkItem>().url?.let {
                    finish()
                    TabManager.loadUrlInCurrentTab(it)
                }
            }
            itemTouchHelper = ItemTouchHelper(object : SwipeItemTouchCallback() {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The swiped row's layout position selects the BookmarkItem from the adapter's
                    // models.
                    val position = viewHolder.layoutPosition
                    val curItem = adapter.getModel<BookmarkItem>(position)
                    // Only the swiped bookmark's id is passed to the view model; super.onSwiped
                    // still runs afterwards.
                    model.delete(curItem.id)
                    super.onSwiped(viewHolder, direction)
                }
            })
        }


        setupSearch()
        // Must follow the adapter setup, since the observer writes adapter.models.
        observeBookmarks()
        AdLoader.preloadAd(EventType.SPACE_BACK_BOOKMARK)
    }

    override fun onBackPressed() {
        // If showFullScreenAd returns false, the default back handling runs right away; otherwise
        // finishing is left to the callback passed to it.
        if (AdLoader.showFullScreenAd(EventType.SPACE_BACK_BOOKMARK, this) {
                finish()
            }.not()){
            super.onBackPressed()
        }
    }

    private fun handleBackClick(view: View) {
        // The on-screen back button goes through the same ad check as the system back press.
        onBackPressed()
    }

    private fun setupSearch() {
        layoutBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // A null editable becomes an empty query, so search always gets a non-null string.
                model.search(editable?.toString().orEmpty())
            }
        })
    }

    private fun observeBookmarks() {
        model.bookmarks.observe(this) { bookmarks ->
            adapter.models = bookmarks
        }
        model.loadBookmarks()
    }

    companion object {
        /**
         * Log tag used by the item click handler.
         */
        private const val TAG = "onSwiped"
    }
}
