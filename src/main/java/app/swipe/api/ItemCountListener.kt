/*
 * Declares one callback, onCountChanged, which receives an integer count.
 */
package app.swipe.api

interface ItemCountListener {

    fun onCountChanged(count: Int)
}
