/*
 * Shows the read list as a searchable, linear list of ItemInfoViewModel rows whose data comes from
 * ReadListViewModel's items LiveData. Text typed into the search box is passed to the model's
 * search, tapping a row closes this screen and opens its URL in the current tab, and swiping a row
 * asks the model to remove it by id. Leaving the screen goes through a full-screen ad for the
 * read-list back slot, which observeData preloads.
 */
package tool.browser.fast.browser.readlistpage

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import app.ads.AdLoader
import app.ads.EventType
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.model.BindingActivity
import com.fastsearch.supertool.R
import app.binding.SearchBinding2
import com.drake.brv.utils.linear
import iteminfo.ItemInfoViewModel
import readlist.ReadListViewModel
import app.swipe.ui.SwipeItemTouchCallback
import app.browser.tabs.TabManager

class ReadListActivity : BindingActivity<SearchBinding2, ReadListViewModel>(
    R.layout.activity_read_list,
    ReadListViewModel::class.java
) {
    /**
     * Assigned from the result of setup, so the swipe callback and the LiveData observer can reach
     * the same adapter after onCreate.
     */
    private lateinit var adapter: BindingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = layoutBinding
        binding.buttonSearch.setOnClickListener { onBackPressed() }
        binding.resultList
            .linear()
            .setup {
                addType<ItemInfoViewModel> { R.layout.read_list_item }
                onClick(R.id.item) {
                    Log.i("onSwiped", "click-->")
                    val item = (getModel<ItemInfoViewModel>())
                    // Rows with a null url ignore the tap, and the screen stays open.
                    item.url?.let {
                        finish()
                        TabManager.loadUrlInCurrentTab(it)
                    }
                }
                itemTouchHelper = ItemTouchHelper(object : SwipeItemTouchCallback() {
                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                        val position = viewHolder.adapterPosition
                        // The swiped position's model is looked up before removal; the list only
                        // changes when the model publishes new items.
                        val item = adapter.getModel<Any>(position) as ItemInfoViewModel
                        model.removeItem(item.id)
                        super.onSwiped(viewHolder, direction)
                    }
                })
            }.also { adapter = it }

        setupSearchInput()
        observeData()

    }

    override fun onBackPressed() {
        // When showFullScreenAd returns true, closing is left to the finish callback; otherwise
        // default back handling runs right away.
        if (!AdLoader.showFullScreenAd(EventType.SPACE_BACK_READ_LIST, this) {
                finish()
            }) {
            super.onBackPressed()
        }
    }

    private fun setupSearchInput() {
        layoutBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is searched as an empty string.
                model.search(editable?.toString() ?: "")
            }
        })
    }

    private fun observeData() {
        model.items.observe(this) { items ->
            adapter.models = items
        }
        model.loadItems()
        // Preloaded here so the back-press ad has a chance to be ready when the user leaves.
        AdLoader.preloadAd(EventType.SPACE_BACK_READ_LIST)
    }

}
