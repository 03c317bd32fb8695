/*
 * Routes ad work for named placements. Each space name is mapped to its own AdPlatformLoader, and
 * load, show and release requests are dispatched by the space string. init starts the MobileAds
 * SDK with the FastSearch instance and then runs AdInitializer. Full-screen display is handed to
 * FullScreenShower.
 */
package app.ads

import ad.AdRequest
import adparam.FullScreenShowParam
import adutil.AdInitializer
import com.google.android.gms.ads.MobileAds
import tool.browser.fast.component.FastSearch

object AdManager {
    /**
     * Each key matches the name given to its loader. A space missing from this map cannot be
     * loaded, shown or released.
     */
    val spaces by lazy {
        hashMapOf(
            "fsp_op" to AdPlatformLoader("fsp_op"),
            "fsp_hm" to AdPlatformLoader("fsp_hm"),
            "fsp_ru" to AdPlatformLoader("fsp_ru"),
            "fsp_cc" to AdPlatformLoader("fsp_cc"),
            "fsp_bk" to AdPlatformLoader("fsp_bk"),
            "fsp_rt" to AdPlatformLoader("fsp_rt"),
            "fsp_bk_bm" to AdPlatformLoader("fsp_bk_bm"),
            "fsp_bk_rl" to AdPlatformLoader("fsp_bk_rl"),
            "fsp_discover_re_open" to AdPlatformLoader("fsp_discover_re_open"),
            "fsp_discover_history" to AdPlatformLoader("fsp_discover_history"),
        )
    }
    private val fullScreenShower by lazy {
        FullScreenShower
    }

    fun init() {
        MobileAds.initialize(FastSearch.getInstance())
        AdInitializer.instance.initialize()
    }

    /**
     * A request for an unknown space matches no entry. The safe call then does nothing.
     */
    fun loadSpace(request: AdRequest) {
        spaces[request.space]?.load(request)
    }

    fun showSpace(request: AdRequest) {
        spaces[request.space]?.show(request)
    }

    fun releaseSpace(space: String) {
        spaces[space]?.release()
    }

    fun showFullScreen(fullScreenShowParam: FullScreenShowParam, continuation: () -> Unit) {
        fullScreenShower.show(fullScreenShowParam, continuation)
    }

}
