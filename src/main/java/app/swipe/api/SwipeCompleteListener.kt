package app.swipe.api

import adapter.BookmarkAdapter

/**
 * Called with the bookmark row whose swipe has completed.
 */
interface SwipeCompleteListener {

    fun onSwipeCompleted(holder: BookmarkAdapter.BookmarkHolder)
}
