package adtrack

import adutil.AdStats

/**
 * Counts ad clicks and show attempts in [AdStats]; [showing] is true while a full-screen ad is up.
 */
class ClickTracker private constructor() {
    /**
     * Set through setFullScreenShowing; BaseFullScreenShower skips new ads while it is true.
     */
    var showing = false
        private set

    fun onClick() {
        AdStats.clickCount++
    }

    fun onShowAttempt(space: String) {
        AdStats.showCount++
    }

    fun setFullScreenShowing(value: Boolean) {
        showing = value
    }

    fun onFullScreenClosed() = setFullScreenShowing(false)

    companion object {
        val instance = ClickTracker()
    }
}
