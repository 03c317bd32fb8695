package items

import androidx.recyclerview.widget.ItemTouchHelper
import app.storage.BrowserHistoryEntry
import com.drake.brv.item.ItemSwipe

/**
 * A row of the history page: a day title (history_item2, [text] is the day) or a visited page
 * (history_item, [text] is its host and [footer] the time of the visit). Only pages can be swiped.
 */
class ItemData(
    val isTitle: Boolean,
    val text: String?,
    val history: BrowserHistoryEntry? = null,
    val footer: String? = null,
) : ItemSwipe {
    /**
     * 0 means no swipe direction; pages accept both horizontal ones.
     */
    override val itemOrientationSwipe = if (isTitle) 0 else ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
}
