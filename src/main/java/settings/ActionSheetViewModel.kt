package settings

import android.view.View
import app.model.BaseViewModel
import tool.browser.fast.browser.bookmarkpage.BookmarkActivity
import tool.browser.fast.setting.EngineSettingActivity
import tool.browser.fast.setting.PrivacyActivity

/**
 * The settings page's four buttons, and the title-bar buttons of the engine and privacy pages.
 */
class ActionSheetViewModel : BaseViewModel() {
    fun onButtonOneClick(v: View) = navigate(v, NavOption(EngineSettingActivity::class.java))

    fun onButtonTwoClick(v: View) = navigate(v, NavOption(PrivacyActivity::class.java))

    fun onButtonThreeClick(v: View) = navigate(v, NavOption(BookmarkActivity::class.java))

    /**
     * Button four returns to the previous page instead of opening one.
     */
    fun onButtonFourClick(v: View) = goBack(v)

    /**
     * Both of these only close the current page.
     */
    fun itemClick(v: View) = finish(v)

    fun onActionClick(v: View) = finish(v)
}
