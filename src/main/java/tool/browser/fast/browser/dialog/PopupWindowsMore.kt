/*
 * Shows a popup attached to an anchor view with actions for one link: open it in a new tab, open
 * it incognito, copy it, or share it. onCreate wires each row to close the popup and then run its
 * action on the url given at construction.
 */
package tool.browser.fast.browser.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import app.browser.tabs.TabManager
import com.blankj.utilcode.util.ClipboardUtils
import com.fastsearch.supertool.R
import com.lxj.xpopup.core.AttachPopupView

class PopupWindowsMore

constructor(

    context: Context, private val url: String

) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popupwindows
    }

    /**
     * Each row acts on the long-pressed link and closes the popup.
     */
    override fun onCreate() {
        super.onCreate()
        row(R.id.tv_new_tab) { TabManager.addTabAndLoadUrl(url) }
        row(R.id.tv_incognito_mode) { TabManager.addTabAndLoadUrlWithIncognitoMode(url) }
        row(R.id.tv_copy_link) { ClipboardUtils.copyText(url) }
        row(R.id.tv_share) {
            // Sends the link as plain text in an ACTION_SEND intent, started from the popup's
            // context.
            context.startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url))
        }
    }

    private fun row(id: Int, action: () -> Unit) {
        // If the layout lacks the id, the safe call skips that row instead of failing.
        findViewById<View>(id)?.setOnClickListener {
            dismiss()
            action()
        }
    }

}
