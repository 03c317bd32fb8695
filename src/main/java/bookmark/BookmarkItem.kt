package bookmark

import androidx.recyclerview.widget.ItemTouchHelper
import app.storage.Bookmark
import com.drake.brv.item.ItemSwipe

/**
 * A row of the bookmarks page (bookmark_item): the page's title, its host as desc and its icon.
 */
class BookmarkItem(bookmark: Bookmark) : ItemSwipe {
    /**
     * The row id, which BookmarkViewModel.delete takes.
     */
    val id = bookmark.id
    val url: String? = bookmark.url
    val title: String? = bookmark.title
    val desc: String? = bookmark.host
    val icon: String? = bookmark.iconUrl
    /**
     * Either horizontal swipe is accepted.
     */
    override val itemOrientationSwipe = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
}
