/*
 * Loads one ad per EventType from a list of configured sources and keeps it in the event's holder
 * until it is displayed. preloadAd fetches the configs for the event and starts a chain in
 * loadNextAd that tries each source in turn until one succeeds. The isLoading flag stops a second
 * chain from starting while one is running. inflateNativeAd and showFullScreenAd take the held ad,
 * display it and then clear the holder, so preloadAd has to run again before the next display.
 * AdStats counters for shows and clicks are updated as ads are displayed.
 */
package app.ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ad.AdConfig
import adutil.AdStats
import adutil.Logger
import com.fastsearch.supertool.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object AdLoader {
    /**
     * Created on first use and shared by every EventType. Each load goes through it with a type
     * string, a unit id, a failure callback and a success callback.
     */
    private val cache by lazy { AdCache() }

    /**
     * loadFailed runs only after every config has failed. It does not run when the ad is disabled,
     * a load is already running, an ad is already held or no config exists.
     */
    fun preloadAd(eventType: EventType, loadFailed: () -> Unit = {}) {
        if (AdStats.isAdDisabled()) {
            return;
        }
        // Without this guard, a second call during a load would start a parallel chain over the
        // same configs.
        if (eventType.isLoading) {
            return;
        }
        val value = eventType.holder.ad
        if (value != null) {
            logInfo("have ad cache==  " + eventType.name);
            // 缓存存在
            return;
        }
        AdStats.fetchConfigs(eventType.name) {
            val configs = it.iterator()
            // With an empty config list, no load starts, isLoading stays false and loadFailed is
            // not invoked.
            if (configs.hasNext()) {
                // The flag is set before the first attempt. Only the last failure or a success
                // clears it.
                eventType.isLoading = true
                loadNextAd(eventType, configs, loadFailed)
            } else {
                logDebug("no find ad configure "+eventType.name)
            }
        }
    }

    // Tries the configured sources one after another until one of them loads.
    private fun loadNextAd(
        eventType: EventType,
        configs: Iterator<AdConfig>,
        loadFailed: () -> Unit
    ) {
        // Callers call this only after checking hasNext, so next() always has an element here.
        val config = configs.next()
        logInfo("load ad ${eventType.name} --${config.source}---${config.adUnitId}")

        // The failure callback moves to the next config, so configs are tried in order. Example
        // with configs A, B and C: A fails, so B is tried; B succeeds, so B's ad goes into the
        // holder and C is never tried.
        cache.load(config.type, config.adUnitId, {
            logDebug("load ad failed ${eventType.name} --${config.source}---${config.adUnitId}")
            if (configs.hasNext()) {
                loadNextAd(eventType, configs, loadFailed)
            } else {
                // The flag is cleared before loadFailed runs, so loadFailed can call preloadAd
                // again without hitting the isLoading guard.
                eventType.isLoading = false
                loadFailed.invoke()
            }
        }, {
            logInfo("load ad success ${eventType.name} --${config.source}---${config.adUnitId}")
            eventType.isLoading = false
            eventType.holder.ad = it
        })
    }


    /**
     * Returns null when the held ad is null or is not a NativeAd, and leaves a held full-screen ad
     * untouched. On success, the ad is consumed from the holder.
     */
    fun inflateNativeAd(
        eventType: EventType,
        layoutInflater: LayoutInflater,
        layoutId: Int
    ): NativeAdView? {
        val nativeAd = eventType.holder.ad
        if (nativeAd is NativeAd) {
            // The layout's root must be a NativeAdView, and it must hold the n_ ids used below.
            // Otherwise the casts throw.
            val adView = layoutInflater.inflate(layoutId, null) as NativeAdView
            val mediaView = adView.findViewById<MediaView>(R.id.n_media_view)
            adView.mediaView = mediaView
            adView.headlineView = adView.findViewById(R.id.n_title_view)
            adView.callToActionView = adView.findViewById(R.id.n_action_view)
            adView.iconView = adView.findViewById(R.id.n_icon_view)
            adView.bodyView = adView.findViewById(R.id.n_body_view)

            (adView.headlineView as TextView).text = nativeAd.headline
            val mediaContent = nativeAd.mediaContent
            mediaContent?.let {
                // Display the ad media if available.
                adView.mediaView?.setMediaContent(mediaContent)
            }
            // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift when
            // an asset is missing.
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.INVISIBLE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable);
                adView.iconView?.visibility = View.VISIBLE
            }

            // Called after every asset view is bound and filled, so the SDK sees the finished
            // view.
            adView.setNativeAd(nativeAd)
            logInfo("show ad--> ${eventType.name}")
            // Once the ad is cleared, a second call returns null until a new load succeeds.
            eventType.holder.ad = null
            AdStats.showCount = AdStats.showCount + 1;
            return adView
        }
        return null
    }

    /**
     * Returns false and leaves the holder unchanged if the held ad is neither an AppOpenAd nor an
     * InterstitialAd. Otherwise, it shows the ad and returns true. adClose runs later, when the ad
     * is dismissed or fails to show.
     */
    fun showFullScreenAd(
        eventType: EventType,
        activity: Activity,
        adClose: () -> Unit
    ): Boolean {
        val callback = AdCloseListener(adClose)
        val adValue = eventType.holder.ad
        when (adValue) {
            is AppOpenAd -> {
                adValue.setFullScreenContentCallback(callback)
                adValue.show(activity)
            }
            is InterstitialAd -> {
                adValue.setFullScreenContentCallback(callback)
                adValue.show(activity)
            }
            else -> {
                return false
            }
        }
        // The holder is cleared right after show() is called, without waiting for the callback. A
        // show failure is reported only through adClose.
        eventType.holder.ad = null
        logInfo("show ad--> ${eventType.name}")
        return true
    }

    private fun logInfo(msg: String) {
        Logger.log("", msg)
    }
    private fun logDebug(msg: String) {
        Logger.log("", msg)
    }

    /**
     * adClose runs on dismissal and on show failure, so the caller continues in both cases. Clicks
     * and successful shows also bump the AdStats counters.
     */
    class AdCloseListener(private val adClose: () -> Unit) : FullScreenContentCallback() {
        override fun onAdClicked() {
            // Called when a click is recorded for an ad.
            super.onAdClicked()
            AdStats.clickCount = AdStats.clickCount + 1;
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            adClose.invoke()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            adClose.invoke()
        }

        override fun onAdShowedFullScreenContent() {
            // Called when the ad is shown.
            super.onAdShowedFullScreenContent()
            AdStats.showCount = AdStats.showCount + 1;
        }
    }
}
