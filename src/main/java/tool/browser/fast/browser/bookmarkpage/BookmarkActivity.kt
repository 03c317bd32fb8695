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
import s3.c_2
import tabs.TabManager
import util.applyLayout
import v3.a_2
import w3.setup

/**
 * 书签页
 */
class BookmarkActivity :
    BindingActivity<SearchActivityBinding, BookmarkViewModel>(R.layout.activity_bookmark, BookmarkViewModel::class.java) {

    private lateinit var adapter: c_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = layoutBinding
        binding.backButton.setOnClickListener(::handleBackClick)
        adapter = binding.rv.applyLayout().setup {
            addType<BookmarkItem> { R.layout.bookmark_item }
            onClick(R.id.item) {
                Log.i(TAG, "click-->")
                // Items without a url ignore the click; otherwise this page closes before the url
                // opens in a tab.
                W<BookmarkItem>().url?.let {
                    finish()
                    TabManager.open(it)
                }
            }
            i0(ItemTouchHelper(object : a_2() {
                override fun B(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The position is read before the item is deleted, so the adapter lookup uses
                    // the row that was swiped.
                    val position = viewHolder.p()
                    val curItem = adapter.N(position) as BookmarkItem
                    // Only the swiped bookmark's id is passed to the view model; super.B still
                    // runs afterwards.
                    viewModel.delete(curItem.id)
                    super.B(viewHolder, direction)
                }
            }))
        }


        setupSearch()
        observeBookmarks()
        AdLoader.loadAd(EventType.SPACE_BACK_BOOKMARK)
    }

    override fun onBackPressed() {
        // When showFullScreenAd returns true, its callback calls finish; only a false result falls
        // back to the default back handling.
        if (AdLoader.showFullScreenAd(EventType.SPACE_BACK_BOOKMARK, this) {
                finish()
            }.not()){
            super.onBackPressed()
        }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun setupSearch() {
        layoutBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // A null editable searches with an empty string, and every text change triggers a
                // new search.
                viewModel.search(editable?.toString().orEmpty())
            }
        })
    }

    private fun observeBookmarks() {
        viewModel.bookmarks.observe(this) { bookmarks ->
            adapter.j0(bookmarks)
        }
        // The observer is registered before the load, so the first result reaches the adapter.
        viewModel.loadBookmarks()
    }

    companion object {
        private const val TAG = "onSwiped"
    }
}
