package ad

import adparam.FullScreenShowParam
import adutil.AdStats
import app.ad.logAd
import app.ads.AdManager
import com.blankj.utilcode.util.ActivityUtils

/**
 * One ad space: loads its configured sources in order until one gives an ad, and holds the [result].
 */
abstract class AdSpace(val space: String) {
    /** The loaded ad, or the last error once every source failed; null while loading or after release. */
    var result: AdResult? = null
        private set
    /**
     * Keeps a second chain from starting while one runs; cleared when the chain ends.
     */
    private var loading = false

    abstract fun loadPlatformAd(param: AdConfig, callback: (AdResult) -> Unit)

    fun isReady() = result?.ad != null

    fun isFinished() = result != null && !isReady()

    fun load(request: AdRequest) {
        if (loading || isReady()) return
        loading = true
        // Clears an old error so isFinished is false during the new load.
        result = null
        AdStats.fetchConfigs(space) { loadNext(it.iterator(), AdResult.error("No config.")) }
    }

    private fun loadNext(configs: Iterator<AdConfig>, last: AdResult) {
        // The first ad wins; with no sources at all the result is "No config."
        if (last.ad != null || !configs.hasNext()) {
            log(if (last.ad != null) "Loaded." else "Load failed, message=${last.message}.")
            result = last
            loading = false
        } else {
            loadPlatformAd(configs.next()) { loadNext(configs, it) }
        }
    }

    /** Shows the held full-screen ad over the top activity. */
    fun show(request: AdRequest) {
        val loaded = result ?: return
        // Cleared first, so a second show call finds nothing and returns.
        release()
        AdManager.showFullScreen(FullScreenShowParam(ActivityUtils.getTopActivity(), space, loaded)) {}
    }

    fun release() {
        result = null
    }

    protected fun log(msg: String) = logAd(space, msg)
}
