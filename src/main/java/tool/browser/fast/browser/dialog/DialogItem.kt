/*
 * Holds one menu row's icon, label, enabled flag and click action.
 */
package tool.browser.fast.browser.dialog

class DialogItem constructor(
    val imageRes: Int, val name: String,
    val enabled: Boolean = true,
    val click: () -> Unit
) {
}
