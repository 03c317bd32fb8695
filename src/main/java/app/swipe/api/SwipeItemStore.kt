/*
 * Exposes a read-only item list, a settable limit and a mutable swipeable flag.
 */
package app.swipe.api

interface SwipeItemStore {

    val items: List<Any>

    fun setLimit(limit: Int)

    var isSwipeable: Boolean
}
