package adutil

import app.ad.logAd

/**
 * Reports at start whether ads are on; storage.LocalStore has read the configuration by then.
 */
class AdInitializer private constructor() {
    /**
     * Disabled means AdStats.configs is empty, so call this after the configuration is loaded.
     */
    fun initialize() = logAd(content = "Init, ads disabled: ${AdStats.isAdDisabled()}.")

    companion object {
        val instance = AdInitializer()
    }
}
