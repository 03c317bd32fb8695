package api

import app.ads.AdManager

object ApiConfig {

    /**
     * Starts the ad module.
     */
    fun init() {
        // This is the only step of init; ad setup lives in AdManager.
        AdManager.init()
    }
}
