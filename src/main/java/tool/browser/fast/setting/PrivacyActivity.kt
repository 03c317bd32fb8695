/*
 * Shows the privacy policy by loading a fixed page into the layout's web view when the activity is
 * created.
 */
package tool.browser.fast.setting

import android.os.Bundle
import app.binding.WebPageBinding2
import app.model.BindingActivity
import settings.ActionSheetViewModel
import com.fastsearch.supertool.R

class PrivacyActivity :BindingActivity<WebPageBinding2, ActionSheetViewModel>(
    R.layout.activity_privacy,
    ActionSheetViewModel::class.java
){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withLayoutBinding {
            webView.loadUrl("https://privacy-policy.example/home")

        }
    }

}
