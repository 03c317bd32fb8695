package app.ads

import ad.AdConfig

/**
 * Loads one ad of a type ("o", "n" or "i") through [AdPlatformLoader]; calls back once.
 */
class AdCache {
    private val loader = AdPlatformLoader("")

    fun load(type: String, adUnitId: String, onFail: () -> Unit, onSuccess: (Any) -> Unit) =
        loader.loadPlatformAd(AdConfig("", adUnitId, type)) { it.ad?.let(onSuccess) ?: onFail() }
}
