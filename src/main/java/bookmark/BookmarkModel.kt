package bookmark

import android.view.View
import app.model.BaseViewModel
import tool.browser.fast.browser.search.SearchActivity
import tool.browser.fast.main.MainActivity

/**
 * The home page's model: the search bar opens Search, the action button the VPN home.
 */
class BookmarkModel : BaseViewModel() {
    fun onTitleClick(v: View) = navigate(v, NavOption(SearchActivity::class.java))

    fun onActionClick(v: View) = navigate(v, NavOption(MainActivity::class.java))
}
