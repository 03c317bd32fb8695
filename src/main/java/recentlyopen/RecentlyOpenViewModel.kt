package recentlyopen

import androidx.lifecycle.MutableLiveData
import app.model.BaseViewModel
import cardinfo.CardInfoViewModel
import tool.browser.fast.database.RoomHelper

/**
 * The recently opened page: the rows of RoomHelper.configDao (the recently table).
 */
class RecentlyOpenViewModel : BaseViewModel() {
    val items = MutableLiveData<List<CardInfoViewModel>>()

    fun load() {
        items.value = RoomHelper.configDao.get().map(::CardInfoViewModel)
    }
}
