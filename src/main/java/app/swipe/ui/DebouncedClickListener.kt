/*
 * Wraps a click block so it runs only when more than intervalMillis has passed since the last
 * click it accepted.
 */
package app.swipe.ui

import android.view.View

internal class DebouncedClickListener(
    private val intervalMillis: Long,
    private var block: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The test is strictly greater: with an interval of 500, clicks at 1000 and 1500 run once.
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime
            block.invoke(v)
        }
    }
}
