/*
 * Implements AdSpace's platform hook by choosing the SDK loader from the config's type string and
 * the ad unit id. Every load uses the FastSearch instance as the context and builds a fresh
 * AdRequest. The outcome goes back through the callback as AdResult.success with the loaded ad, or
 * as AdResult.error with the SDK's error message. Clicks on native ads are also passed to
 * ClickTracker from the listener.
 */
package app.ads

import ad.AdConfig
import ad.AdResult
import ad.AdSpace
import adtrack.ClickTracker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import tool.browser.fast.component.FastSearch

class AdPlatformLoader(space: String) : AdSpace(space) {

    /**
     * "o" loads an app-open ad, "n" loads a native ad and "i" loads an interstitial ad. Any other
     * type string matches no branch, so the callback is never invoked for it.
     */
    override fun loadPlatformAd(param: AdConfig, callback: (AdResult) -> Unit) {
        val provider = param.type
        when (provider) {
            "o" -> {
                AppOpenAd.load(
                    FastSearch.getInstance(),
                    param.adUnitId,
                    AdRequest.Builder().build(),
                    1,
                    object : AppOpenAd.AppOpenAdLoadCallback(){
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            postError(callback ,loadAdError);
                        }

                        override fun onAdLoaded(appOpenAd: AppOpenAd) {
                            super.onAdLoaded(appOpenAd)
                            postSuccess(callback, appOpenAd)
                        }
                    }
                )
            }
            "n" -> {
                // The name is fully qualified because app.ads.AdLoader, an object in this same
                // package, would otherwise shadow the SDK builder.
                com.google.android.gms.ads.AdLoader.Builder(FastSearch.getInstance(), param.adUnitId)
                    .forNativeAd{
                        postSuccess(callback, it);
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            postError(callback,adError);
                        }

                        // Native ads get no full-screen callback, so their clicks are reported to
                        // ClickTracker here.
                        override fun onAdClicked() {
                            super.onAdClicked()
                            log("Clicked.");
                            ClickTracker.instance.onClick()
                        }
                    })
                    .withNativeAdOptions(
                        NativeAdOptions.Builder().setAdChoicesPlacement(0).build()
                    )
                    .build().loadAd(AdRequest.Builder().build())
            }
            "i" -> {
                InterstitialAd.load(
                    FastSearch.getInstance(),
                    param.adUnitId,
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback(){
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            postError(callback, adError);
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            super.onAdLoaded(interstitialAd)
                            postSuccess(callback, interstitialAd)
                        }
                    }
                )
            }
        }
    }

    /**
     * The ad is typed Any so that one helper serves all three ad classes.
     */
    private fun postSuccess(callback: (AdResult) -> Unit, ad: Any) {
        callback.invoke(AdResult.success(ad))
    }

    /**
     * Only the error message reaches AdResult. The error code is dropped.
     */
    private fun postError(callback: (AdResult) -> Unit, loadAdError: LoadAdError) {
        callback.invoke(AdResult.error(loadAdError.message))
    }
}
