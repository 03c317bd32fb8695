/*
 * Binds the settings layout to an ActionSheetViewModel, overriding nothing from BindingActivity.
 */
package tool.browser.fast.setting

import app.binding.ActionSheetBaseBinding
import app.model.BindingActivity
import settings.ActionSheetViewModel
import com.fastsearch.supertool.R

class SettingActivity : BindingActivity<ActionSheetBaseBinding, ActionSheetViewModel>(
    R.layout.activity_setting,
    ActionSheetViewModel::class.java
)
