/*
 * Wraps one BrowserController as a ListAdapter item for tab lists.
 */
package app.browser.tabs

import app.browser.tab.BrowserController
import app.model.ListAdapter

class WebTabViewModel(val tab: BrowserController) : ListAdapter.ListItem()
