package tool.browser.fast.browser.history

import app.ads.AdLoader
import app.ads.EventType
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.model.BindingActivity
import app.binding.SearchBaseBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.fastsearch.supertool.R
import adutil.AdStats
import app.swipe.ui.SwipeItemTouchCallback
import items.ItemData as HistoryItem
import history.HistoryViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.browser.tabs.TabManager
import com.drake.brv.utils.linear

class BrowserHistoryActivity : BindingActivity<SearchBaseBinding, HistoryViewModel>(
    R.layout.activity_history,
    HistoryViewModel::class.java
) {

    /**
     * Assigned in onCreate before the swipe callback, observer and handleTitle use it; any earlier
     * access throws because it is lateinit.
     */
    private lateinit var adapter: BindingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layoutBinding.btnBack.setOnClickListener(::onBackClicked)
        adapter = layoutBinding.rvResults.linear().setup {
            // Section title rows use history_item2 and entries use history_item, so one adapter
            // holds both kinds in a single flat list.
            addType<HistoryItem> { if (isTitle) R.layout.history_item2 else R.layout.history_item }
            onClick(R.id.item){
                Log.i("onSwiped","click-->")
                // Only rows whose history has a URL react; title rows carry no history, so tapping
                // them does nothing. The screen finishes, then the URL opens in the current tab.
                getModel<HistoryItem>().history?.url?.let {
                    finish()
                    TabManager.loadUrlInCurrentTab(
                        it,
                    )
                }
            }
            itemTouchHelper = ItemTouchHelper(object : SwipeItemTouchCallback() {

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The position is taken before deleting, because handleTitle later needs the
                    // slot the swiped row used to occupy.
                    val position = viewHolder.adapterPosition
                    Log.i("onSwiped",position.toString()+" --"+(adapter.models?.size ?: 0))
                    val historyItem = adapter.getModel<HistoryItem>(position)
                    historyItem.history?.let {

                        model.deleteHistory(it)
                        super.onSwiped(viewHolder, direction)
                        // handleTitle runs 300 ms after the swipe. runCatching drops any error,
                        // such as an out-of-range index if the list changed in the meantime.
                        lifecycleScope.launch {
                            runCatching {
                                delay(300)
                                handleTitle(position)
                            }
                        }
                    }?:let{
                        super.onSwiped(viewHolder, direction)

                    }


                }
            })
        }


        bindSearchInput()
        observeHistory()
    }

    // Removes a section title that no longer has entries below it after a swipe.
    private fun handleTitle( pos: Int){
        val size=(adapter.models?.size?:0)
        Log.i("handleTitle","$pos ---  ${size}")
        if (pos <= 0 ) return // 沒有上一個可以檢查了
        // Once the swiped row is gone, pos points at the row that followed it. For example, [T1,
        // A, T2, B] with A swiped at 1 becomes [T1, T2, B]. Rows 0 and 1 are both titles, so T1 is
        // removed.
        if (pos < size ) {
            val item = adapter.getModel<HistoryItem>(pos)

            if (adapter.getModel<HistoryItem>(pos-1).isTitle && item.isTitle) {
                Log.i("handleTitle","remove1--${pos-1}")
                adapter.mutable.removeAt(pos - 1)
                adapter.notifyItemRemoved(pos - 1)
            }
        }else{
            if(adapter.getModel<HistoryItem>(pos-1).isTitle){
                Log.i("handleTitle","remove2--${pos-1}")
                adapter.mutable.removeAt(pos - 1)
                adapter.notifyItemRemoved(pos - 1)
            }
        }
        // 如果最後一項是標題，刪掉
    }

    private fun observeHistory() {
        AdLoader.preloadAd(EventType.SPACE_DISCOVER_HISTORY)
        model.loadHistory()
        // Every emission replaces the whole list, including one that arrives after handleTitle has
        // already trimmed titles.
        model.historyList.observe(this) { list: ArrayList<HistoryItem> ->
            updateAdapterList(list)
        }
    }

    private fun updateAdapterList(list: ArrayList<HistoryItem>) {
        adapter.models = list
    }

    private fun bindSearchInput() {
        layoutBinding.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty query. Each text change starts a new search.
                val query = s?.toString() ?: ""
                model.search(query)
            }
        })
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        refreshHomeNativeAd()
    }

    /**
     * Runs again on every resume. After 300 ms it polls every 200 ms until a native ad view
     * exists, ads become disabled or the screen stops being resumed. A found ad replaces the
     * card's content, and the next one is preloaded.
     */
    private fun refreshHomeNativeAd() = lifecycleScope.launch{
        delay(300)
        if (AdStats.isAdDisabled() || !isResumed) {
            return@launch
        }
        while (isResumed) {
            val adView = AdLoader.inflateNativeAd(
                EventType.SPACE_DISCOVER_HISTORY,
                layoutInflater,
                R.layout.ad_discover_history_layout,
            )
            if (adView != null) {
                layoutBinding.cardSearch.removeAllViews()
                layoutBinding.cardSearch.addView(adView)
                AdLoader.preloadAd(EventType.SPACE_DISCOVER_HISTORY)
                break
            }
            if (AdStats.isAdDisabled()) {
                break
            }
            delay(200)
        }
    }
}
