/*
 * Splash screen that shows loading progress from a ProgressLoader and then posts a navigation
 * option to its view model. Each progress value is written to progressState. Between 20 and 99,
 * the view model's ad config is checked: if it is ready or finished, the loader is cancelled,
 * progress jumps to 100 and navigation is posted. The ready case wraps the navigation in
 * runInitialAction. The loader's second callback sets 100 and navigates without any check.
 * startNavigation ignores its option: it opens BrowserActivity only when MainActivity is not
 * already in the stack, always finishes, and back presses do nothing.
 */
package tool.browser.fast.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.model.BindingActivity
import com.blankj.utilcode.util.ActivityUtils
import com.fastsearch.supertool.R
import app.binding.ProgressHeaderBaseBinding
import loader.ProgressLoader
import app.model.BaseViewModel.NavOption
import tool.browser.fast.browser.BrowserActivity
import tool.browser.fast.main.MainActivity
import viewmodel.ProgressViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity :
    BindingActivity<ProgressHeaderBaseBinding, ProgressViewModel>(
        R.layout.activity_splash,
        ProgressViewModel::class.java
    ) {

    /**
     * Built lazily once, so every navigation post sends the same NavOption instance.
     */
    private val optionHolder by lazy { NavOption(MainActivity::class.java) }

    override fun startNavigation(option: NavOption) {
        if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
            startActivity(
                Intent(this, BrowserActivity::class.java)
            )
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProgressLoader(
            { progress, loader ->
                withViewModel {
                    // Values outside 20..99, such as 10 or 100, are shown as they are, with no ad
                    // config check.
                    if (progress in 20..99) {
                        val adConfig = getAdConfig()
                        if (adConfig != null && adConfig.isReady()) {
                            loader.cancel()
                            progressState.value = 100
                            // Only the ready case defers navigation through runInitialAction; the
                            // finished case navigates immediately.
                            runInitialAction {
                                navigation.value = optionHolder
                            }
                        } else if (adConfig != null && adConfig.isFinished()) {
                            loader.cancel()
                            progressState.value = 100
                            navigation.value = optionHolder
                        } else {
                            progressState.value = progress
                        }
                    } else {
                        progressState.value = progress
                    }
                }
            },
            {
                withViewModel {
                    progressState.value = 100
                    navigation.value = optionHolder
                }
            },
            10000L + 1000L, this
        ).start()

    }

    override fun pageTag() = "fsp_op"

    override fun onBackPressed() {
        // 禁止返回
    }
}
