package bookmark

import androidx.lifecycle.MutableLiveData
import app.model.BaseViewModel
import app.storage.Bookmark
import tool.browser.fast.database.RoomHelper

/**
 * The bookmarks page: reads and deletes rows of RoomHelper.bookmarkDao (the bookmark table).
 */
class BookmarkViewModel : BaseViewModel() {
    val bookmarks = MutableLiveData<List<BookmarkItem>>()

    fun loadBookmarks() = show(RoomHelper.bookmarkDao.get())

    /** Lists the bookmarks whose title or host contains [query]. */
    fun search(query: String) = show(RoomHelper.bookmarkDao.searchBookmarks(query))

    /**
     * A bare row with only the id set; the delete relies on the key alone.
     */
    fun delete(id: Int) = RoomHelper.bookmarkDao.delete(Bookmark().also { it.id = id })

    private fun show(rows: List<Bookmark>) {
        // Replaces the whole list; setting value requires the main thread.
        bookmarks.value = rows.map(::BookmarkItem)
    }
}
