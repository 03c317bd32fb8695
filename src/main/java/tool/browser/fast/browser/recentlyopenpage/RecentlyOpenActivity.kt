package tool.browser.fast.browser.recentlyopenpage

import adapter.BookmarkAdapter
import adaptersetup.setupBookmarkAdapter
import adconfig.AdSettings
import app.ads.AdLoader
import app.ads.EventType
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.model.BindingActivity
import com.fastsearch.supertool.R
import app.binding.CardListBaseBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listutil.linear
import recentlyopen.CardInfoViewModel
import recentlyopen.RecentlyOpenViewModel
import tabs.TabManager

class RecentlyOpenActivity : BindingActivity<CardListBaseBinding, RecentlyOpenViewModel>(
    R.layout.activity_recently_open,
    RecentlyOpenViewModel::class.java
) {
    private lateinit var adapter: BookmarkAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getLayoutBinding()
        binding.button.setOnClickListener { onBackPressed() }
        binding.rv
            .linear()
            .setupBookmarkAdapter {
                addType<CardInfoViewModel> { R.layout.recently_open_item }
                setOnClick(R.id.item) {
                    Log.i("onSwiped", "click-->")
                    val item = getModel<CardInfoViewModel>()
                    item.entry.url?.let {
                        finish()
                        TabManager.openUrlFromHistory(it)
                    }
                }
            }.also { adapter = it }

        setupHeader()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen replaces the shown ad with a fresh one.
        refreshHomeNativeAd()
    }

    private fun observeData() {
        // Loading starts before the observer is attached; a value already posted is still
        // delivered once observation begins.
        getViewModel().load()
        getViewModel().items.observe(this) { items ->
            adapter.setItems(items)
        }
    }

    private fun setupHeader() {
    }

    private fun refreshHomeNativeAd() {
        lifecycleScope.launch {
            // The first attempt waits 300 ms after resume.
            delay(300L)
            if (AdSettings.isAdsDisabled()) return@launch
            // Polls every 200 ms while the activity stays resumed, stopping once an ad is shown,
            // ads get disabled, or the screen pauses.
            while (this@RecentlyOpenActivity.isResumed) {
                val nativeAdView = AdLoader.inflateNativeAd(
                    EventType.SPACE_DISCOVER_RE_OPEN,
                    layoutInflater,
                    R.layout.ad_discover_history_layout
                )
                if (nativeAdView != null) {
                    // Any earlier ad view is cleared so the card holds only one ad.
                    getLayoutBinding().cardView.removeAllViews()
                    getLayoutBinding().cardView.addView(nativeAdView)
                    // After showing an ad, another is preloaded for the next visit.
                    AdLoader.preloadAd(EventType.SPACE_DISCOVER_RE_OPEN)
                    return@launch
                }
                if (AdSettings.isAdsDisabled()) break
                delay(200L)
            }
        }
    }

}
