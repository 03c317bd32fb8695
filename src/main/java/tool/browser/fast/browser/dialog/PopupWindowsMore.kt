package tool.browser.fast.browser.dialog

import com.lxj.xpopup.core.AttachPopupView

class PopupWindowsMore

protected constructor(

) : AttachPopupView(null) {

    // Returns the parent layout id unchanged, adding no layout of its own.
    override fun getImplLayoutId(): Int {
        return super.getImplLayoutId()
    }

}
