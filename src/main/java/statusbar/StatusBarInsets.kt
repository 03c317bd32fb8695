/*
 * Reads the status bar height from utilcode's BarUtils on every call.
 */
package statusbar

import com.blankj.utilcode.util.BarUtils

object StatusBarInsets {

    fun height(): Int = BarUtils.getStatusBarHeight()
}
