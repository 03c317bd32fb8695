package iteminfo

import androidx.recyclerview.widget.ItemTouchHelper
import app.storage.ReadListEntry
import com.drake.brv.item.ItemSwipe

/**
 * A row of the read list page (read_list_item): the page's title, its host as subtitle and its icon.
 */
class ItemInfoViewModel(entry: ReadListEntry) : ItemSwipe {
    /**
     * Copied once; later changes to the entry do not show here.
     */
    val id = entry.id
    val url: String? = entry.url
    val title: String? = entry.title
    val subtitle: String? = entry.host
    val imageUrl: String? = entry.iconUrl
    /**
     * Either horizontal swipe is accepted.
     */
    override val itemOrientationSwipe = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
}
