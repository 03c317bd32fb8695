package recentlyopen

import androidx.lifecycle.MutableLiveData
import app.model.BaseViewModel
import cardinfo.CardInfoViewModel
import tool.browser.fast.database.RoomHelper

/**
 * The recently opened page: the rows of RoomHelper.recentlyDao (the recently table).
 */
class RecentlyOpenViewModel : BaseViewModel() {
    val items = MutableLiveData<List<CardInfoViewModel>>()

    fun load() {
        // Queries the DAO on the caller's thread and sets value, so call from the main thread.
        items.value = RoomHelper.recentlyDao.get().map(::CardInfoViewModel)
    }
}
