/*
 * Replaces the view's click listener with a DebouncedClickListener that uses the given interval
 * and block.
 */
package app.swipe.ui

import android.view.View

fun View.setDebouncedClickListener(intervalMillis: Long, block: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(intervalMillis, block))
}
