package cardinfo

import app.storage.RecentlyEntry

/**
 * A row of the recently opened page (recently_open_item): the page's title, its host as subtitle
 * and its icon.
 */
class CardInfoViewModel(val entry: RecentlyEntry) {
    /**
     * Read through on each access, so edits to the entry show here.
     */
    val title: String? get() = entry.title
    val subtitle: String? get() = entry.host
    val imageUrl: String? get() = entry.iconUrl
}
