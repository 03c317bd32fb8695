package app.browser.factory

import app.browser.tab.BrowserController

class TabFactory private constructor() {
    private var lastTime = 0L

    /**
     * Each tab gets its own creation time, the key of its recently-opened row.
     */
    fun createTab(): BrowserController {
        // Strictly increasing even for tabs made in the same millisecond, e.g. t then t+1.
        lastTime = maxOf(System.currentTimeMillis(), lastTime + 1)
        return BrowserController(lastTime)
    }

    companion object {
        val instance = TabFactory()
    }
}
