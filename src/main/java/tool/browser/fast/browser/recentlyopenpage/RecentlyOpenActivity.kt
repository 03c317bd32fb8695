/*
 * Lists recently opened entries as CardInfoViewModel rows from RecentlyOpenViewModel, and tapping
 * a row with a URL closes the screen and loads that URL in the current tab. Each resume also tries
 * to fill cardView with a native ad, retrying until one inflates, the activity stops being
 * resumed, or ads are disabled.
 */
package tool.browser.fast.browser.recentlyopenpage

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import adutil.AdStats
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
import com.drake.brv.utils.linear
import cardinfo.CardInfoViewModel
import recentlyopen.RecentlyOpenViewModel
import app.browser.tabs.TabManager

class RecentlyOpenActivity : BindingActivity<CardListBaseBinding, RecentlyOpenViewModel>(
    R.layout.activity_recently_open,
    RecentlyOpenViewModel::class.java
) {
    private lateinit var adapter: BindingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = layoutBinding
        binding.button.setOnClickListener { onBackPressed() }
        binding.recyclerView
            .linear()
            .setup {
                addType<CardInfoViewModel> { R.layout.recently_open_item }
                onClick(R.id.item) {
                    Log.i("onSwiped", "click-->")
                    val item = getModel<CardInfoViewModel>()
                    // Entries whose url is null ignore the tap.
                    item.entry.url?.let {
                        finish()
                        TabManager.loadUrlInCurrentTab(it)
                    }
                }
            }.also { adapter = it }

        setupHeader()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen starts a fresh attempt to show the
        // ad.
        refreshHomeNativeAd()
    }

    private fun observeData() {
        model.load()
        model.items.observe(this) { items ->
            adapter.models = items
        }
    }

    private fun setupHeader() {
    }

    /**
     * For example, if no ad is ready, it checks at 300 ms, then about every 200 ms after that: 500
     * ms, 700 ms and so on, until a view is inflated or the activity leaves the resumed state.
     */
    private fun refreshHomeNativeAd() {
        lifecycleScope.launch {
            delay(300L)
            if (AdStats.isAdDisabled()) return@launch
            while (this@RecentlyOpenActivity.isResumed) {
                val nativeAdView = AdLoader.inflateNativeAd(
                    EventType.SPACE_DISCOVER_RE_OPEN,
                    layoutInflater,
                    R.layout.ad_discover_history_layout
                )
                if (nativeAdView != null) {
                    // The old contents are cleared so cardView holds at most the one new ad view.
                    layoutBinding.cardView.removeAllViews()
                    layoutBinding.cardView.addView(nativeAdView)
                    AdLoader.preloadAd(EventType.SPACE_DISCOVER_RE_OPEN)
                    // The loop ends after the first successful inflation, and the next ad for this
                    // slot is preloaded first.
                    return@launch
                }
                // Checked again on each pass, so disabling ads while the loop runs stops the
                // polling.
                if (AdStats.isAdDisabled()) break
                delay(200L)
            }
        }
    }

}
