package adshow

import adparam.FullScreenShowParam
import adtrack.ClickTracker

/**
 * Shows one full-screen ad at a time; [continuation] always runs, at once when another ad is up.
 */
abstract class BaseFullScreenShower {
    fun show(param: FullScreenShowParam, continuation: () -> Unit) {
        // While another full-screen ad is up, this one is skipped and the continuation runs at
        // once.
        if (ClickTracker.instance.showing) continuation() else showAd(param, continuation)
    }

    abstract fun showAd(param: FullScreenShowParam, continuation: () -> Unit)
}
