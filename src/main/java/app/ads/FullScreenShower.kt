/*
 * Displays a full-screen ad that was already loaded into a FullScreenShowParam's result, and calls
 * the continuation when display ends. An AppOpenAd or InterstitialAd is shown on the param's
 * activity with a ShowCallback attached. Any other value calls the continuation at once.
 * ShowCallback logs each event under the space name and reports shows, closes and clicks to
 * ClickTracker.
 */
package app.ads

import adparam.FullScreenShowParam
import adshow.BaseFullScreenShower
import adtrack.ClickTracker
import adutil.Logger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

internal object FullScreenShower : BaseFullScreenShower() {
    override fun showAd(param: FullScreenShowParam, continuation: () -> Unit) {
        val adValue = param.result.ad
        when (adValue) {
            is AppOpenAd -> {
                adValue.setFullScreenContentCallback(ShowCallback(param, continuation))
                adValue.show(param.activity)
            }
            is InterstitialAd -> {
                adValue.setFullScreenContentCallback(ShowCallback(param, continuation))
                adValue.show(param.activity)
            }
            else -> {
                // With no displayable ad, the caller is not blocked and continues right away.
                continuation.invoke()
            }
        }
    }

    /**
     * Per event: on dismissal or show failure, the continuation is called. A successful show only
     * marks full screen as showing, so the caller waits for the dismissal.
     */
    private class ShowCallback(
        private val param: FullScreenShowParam,
        private val continuation: () -> Unit
    ) : FullScreenContentCallback() {

        override fun onAdClicked() {
            // Called when a click is recorded for an ad.
            super.onAdClicked()
            Logger.log(param.space, "Clicked.")
            ClickTracker.instance.onClick()
        }

        override fun onAdDismissedFullScreenContent() {
            // Called when ad is dismissed.
            super.onAdDismissedFullScreenContent()
            Logger.log(param.space, "Dismissed.")
            ClickTracker.instance.onFullScreenClosed()
            continuation.invoke()
        }

        /**
         * A failed show counts as both a close and a show attempt for the space, the same as a
         * shown ad that was later dismissed.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Called when ad fails to show.
            super.onAdFailedToShowFullScreenContent(adError)
            Logger.log(param.space, "Fail to show, message=${adError.message}.")
            ClickTracker.instance.let {
                it.onFullScreenClosed()
                it.onShowAttempt(param.space)
            }
            continuation.invoke()
        }

        override fun onAdShowedFullScreenContent() {
            // Called when the ad is shown.
            super.onAdShowedFullScreenContent()
            Logger.log(param.space, "Showed.")
            ClickTracker.instance.let {
                // Marks full screen as showing before the attempt is recorded for this space.
                it.setFullScreenShowing(true)
                it.onShowAttempt(param.space)
            }
        }
    }
}
