package app.swipe.api

import adapter.BookmarkAdapter

/**
 * Callbacks around a swipe on a bookmark row, one at start and one at end.
 */
interface SwipeStateListener {

    fun onSwipeStarted(holder: BookmarkAdapter.BookmarkHolder)

    fun onSwipeEnded(holder: BookmarkAdapter.BookmarkHolder)
}
