/*
 * Shows open browser tabs as a two-column grid of screenshots, each wrapped in a WebTabViewModel
 * built from TabManager's current list. Tapping a card makes that tab current in TabManager and
 * closes the screen. A card's remove button drops it from the grid and closes the tab, and the
 * screen closes itself once no cards remain.
 */
package tool.browser.fast.browser.tab.manager

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.model.BindingActivity
import com.fastsearch.supertool.R
import app.binding.ListActionsBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import recycler.RecyclerSetup
import app.browser.tabs.ListActionsViewModel
import app.browser.tabs.TabManager
import app.browser.tabs.WebTabViewModel

class TabManageActivity : BindingActivity<ListActionsBaseBinding, ListActionsViewModel>(
    R.layout.activity_tab_manage, ListActionsViewModel::class.java
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        withLayoutBinding {
            // Grid setup is dispatched to the main thread through the lifecycle scope, so it runs
            // after onCreate returns and is cancelled if the activity is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                listView.apply {
                    RecyclerSetup.grid(listView, R.layout.item_web_tab, 2).apply {
                        bindListener = { item, viewHolder ->
                            with(item as WebTabViewModel) {
                                viewHolder.itemView.findViewById<View>(R.id.btn_web_remove_tab)?.setOnClickListener {
                                    // The card leaves the adapter before the tab is closed, and
                                    // the emptiness check below reads the adapter's list, so
                                    // removing the last card ends the screen.
                                    removeItem(item)
                                    TabManager.closeTab(tab)
                                    itemList.apply { if (isEmpty()) finish() }
                                }
                                tab.capture.apply {
                                    viewHolder.itemView.findViewById<ImageView>(R.id.iv_web_capture)?.setImageBitmap(this)
                                }
                            }
                        }
                        clickListener = {
                            TabManager.selectTab((it as WebTabViewModel).tab)
                            finish()
                        }
                        submittedItems = getTabList()
                    }
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_exit)
    }

    private fun getTabList(): List<WebTabViewModel> {
        val listTab: MutableList<WebTabViewModel> = ArrayList()
        for (tab in TabManager.getTabs()) {
            listTab.add(WebTabViewModel(tab))
        }
        return listTab
    }
}
