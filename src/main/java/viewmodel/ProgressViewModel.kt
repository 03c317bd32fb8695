package viewmodel

import ad.AdRequest
import adparam.FullScreenShowParam
import androidx.lifecycle.MutableLiveData
import app.ads.AdManager
import app.model.BaseViewModel
import com.blankj.utilcode.util.ActivityUtils

/**
 * The splash: its progress, and the splash ad of space [SPACE], whose load starts with the model.
 */
class ProgressViewModel : BaseViewModel() {
    /** Progress 0..100; the binding reads it as getProgress(). */
    @get:JvmName("getProgress")
    val progressState = MutableLiveData<Int>()

    init {
        // The load begins as the model is created, while the splash progress runs.
        AdManager.loadSpace(AdRequest(SPACE))
    }

    fun getAdConfig() = AdManager.spaces[SPACE]

    /** Shows the loaded splash ad, then runs [block]; runs [block] at once when there is none. */
    fun runInitialAction(block: () -> Unit) {
        // No space entry or no loaded result: [block] runs at once and nothing is shown.
        val result = getAdConfig()?.result ?: return block()
        // Released before the show, so this loaded result is handed out once.
        AdManager.releaseSpace(SPACE)
        // Shown over the top activity from utilcode's stack; [block] runs after the ad.
        AdManager.showFullScreen(FullScreenShowParam(ActivityUtils.getTopActivity(), SPACE, result), block)
    }

    private companion object {
        const val SPACE = "fsp_op"
    }
}
