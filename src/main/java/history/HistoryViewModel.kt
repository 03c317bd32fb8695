package history

import androidx.lifecycle.MutableLiveData
import app.model.BaseViewModel
import app.storage.BrowserHistoryEntry
import items.ItemData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tool.browser.fast.database.RoomHelper

/**
 * The history page: rows of RoomHelper.historyDao (the BrowserHistory table), newest first, each
 * day's pages under a title row with the date.
 */
class HistoryViewModel : BaseViewModel() {
    val historyList = MutableLiveData<ArrayList<ItemData>>()

    fun loadHistory() = show(RoomHelper.historyDao.get())

    /** Lists the pages whose title or host contains [query]. */
    fun search(query: String) = show(RoomHelper.historyDao.searchHistory(query))

    /** Deletes the row only; the page removes it from its list itself. */
    fun deleteHistory(entry: BrowserHistoryEntry) = RoomHelper.historyDao.delete(entry)

    private fun show(rows: List<BrowserHistoryEntry>) {
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val list = ArrayList<ItemData>()
        // Starts as null so the first row always opens a day title.
        var day: String? = null
        rows.forEach {
            val date = Date(it.systemTime)
            val entryDay = dayFormat.format(date)
            // A title row starts each new day; rows must arrive sorted by time to get one title
            // per day.
            if (entryDay != day) list.add(ItemData(true, entryDay))
            day = entryDay
            // Falls back to the url when the host is null.
            list.add(ItemData(false, it.host ?: it.url, it, timeFormat.format(date)))
        }
        historyList.value = list
    }
}
