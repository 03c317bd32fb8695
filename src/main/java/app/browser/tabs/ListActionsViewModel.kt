package app.browser.tabs

import android.view.View
import app.model.BaseViewModel

class ListActionsViewModel : BaseViewModel() {
    /**
     * Called when a new tab button is clicked
     */
    fun onPrimaryClick(view: View) {
        // The new tab becomes the current tab before finish(view) runs.
        TabManager.addTab()
        finish(view)
    }

    fun onSecondaryClick(view: View) = finish(view)
}
