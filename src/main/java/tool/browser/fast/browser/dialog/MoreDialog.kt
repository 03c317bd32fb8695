/*
 * Builds the browser's More menu as DialogItems in a list; each row either acts on TabManager or
 * starts a page with an explicit intent. Every row's action is wrapped by item, so the action runs
 * and then the dialog is dismissed. On the home page the bookmark and read-list rows are built
 * with enabled set to false.
 */
package tool.browser.fast.browser.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.ListBaseBinding
import app.browser.tabs.TabManager
import com.fastsearch.supertool.R
import tool.browser.fast.browser.bookmarkpage.BookmarkActivity
import tool.browser.fast.browser.history.BrowserHistoryActivity
import tool.browser.fast.browser.readlistpage.ReadListActivity
import tool.browser.fast.browser.recentlyopenpage.RecentlyOpenActivity
import tool.browser.fast.browser.tab.manager.TabManageActivity
import tool.browser.fast.setting.SettingActivity

/**
 * The browser's More menu; on the home page ([isFeedTab]) the items that need a web page are
 * disabled. Each item closes the menu.
 */
class MoreDialog(private val isFeedTab: Boolean = false) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ListBaseBinding = DataBindingUtil.inflate(inflater, R.layout.more_dialog, container, false)
        binding.recyclerView.adapter = DialogItemAdapter().apply {
            items.addAll(listOf(
                item(R.drawable.ic_new_tab, "New tab") { TabManager.addTab() },
                item(R.drawable.ic_add_bookmark, "Add bookmark", !isFeedTab) { TabManager.saveCurrentPageToBookmarks() },
                item(R.drawable.ic_add_read_list, "Add to read list", !isFeedTab) { TabManager.saveCurrentPageToReadList() },
                item(R.drawable.ic_bookmark, "Bookmarks") { open(BookmarkActivity::class.java) },
                item(R.drawable.ic_read_list, "Read list") { open(ReadListActivity::class.java) },
                item(R.drawable.ic_history, "History") { open(BrowserHistoryActivity::class.java) },
                item(R.drawable.ic_recently_opened, "Recently opened") { open(RecentlyOpenActivity::class.java) },
                item(R.drawable.ic_tabs, "Tabs") {
                    // Saves a snapshot of the current page on its tab before the tab manager
                    // opens, and the browser test checks that capture is set; a tab with no page
                    // gets null.
                    TabManager.currentTab?.run { capture = page?.snapshot() }
                    open(TabManageActivity::class.java)
                },
                item(R.drawable.ic_settings, "Settings") { open(SettingActivity::class.java) },
            ))
        }
        return binding.root
    }

    /**
     * enabled is only passed on to DialogItem; for every row the action runs first and dismiss
     * second.
     */
    private fun item(imageRes: Int, name: String, enabled: Boolean = true, click: () -> Unit) =
        DialogItem(imageRes, name, enabled) {
            click()
            dismiss()
        }

    /**
     * requireContext throws once the fragment has no context, so this must run while the dialog is
     * attached.
     */
    private fun open(page: Class<out Activity>) = startActivity(Intent(requireContext(), page))
}
