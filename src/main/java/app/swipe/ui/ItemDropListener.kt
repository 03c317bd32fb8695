package app.swipe.ui

import adapter.BookmarkAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Receives the recycler, adapter, dropped holder and its position.
 */
interface ItemDropListener {
    fun onItemDropped(rv: RecyclerView, adapter: BookmarkAdapter, item: BookmarkAdapter.BookmarkHolder, position: Int)
}
