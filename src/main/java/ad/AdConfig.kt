package ad

import adutil.AdStats

/**
 * One ad source of a space: [type] is "o" (app open), "n" (native) or "i" (interstitial).
 */
data class AdConfig(val source: String, val adUnitId: String, val type: String) {
    /**
     * Empty until AdStats.load has read a configuration.
     */
    companion object {
        /** The sources of every space, as read from the app's ad configuration. */
        fun config() = AdStats.configs
    }
}
