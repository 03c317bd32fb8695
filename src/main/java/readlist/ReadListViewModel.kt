package readlist

import androidx.lifecycle.MutableLiveData
import app.model.BaseViewModel
import app.storage.ReadListEntry
import iteminfo.ItemInfoViewModel
import tool.browser.fast.database.RoomHelper

/**
 * The read list page: reads and deletes rows of RoomHelper.readListDao (the read list table).
 */
class ReadListViewModel : BaseViewModel() {
    val items = MutableLiveData<List<ItemInfoViewModel>>()

    /**
     * The DAO is queried on the caller's thread.
     */
    fun loadItems() = show(RoomHelper.readListDao.get())

    /** Lists the entries whose title or host contains [query]. */
    fun search(query: String) = show(RoomHelper.readListDao.searchReadList(query))

    /**
     * A fresh entry carrying only [id]; the DAO deletes by that id alone.
     */
    fun removeItem(id: Int) = RoomHelper.readListDao.delete(ReadListEntry().also { it.id = id })

    private fun show(rows: List<ReadListEntry>) {
        // Sets value directly, so callers must be on the main thread.
        items.value = rows.map(::ItemInfoViewModel)
    }
}
