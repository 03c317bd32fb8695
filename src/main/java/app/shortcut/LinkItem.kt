/*
 * Holds optional icon, title and url; enabled defaults to true.
 */
package app.shortcut

import android.graphics.drawable.Drawable

class LinkItem(
    val icon: Drawable? = null,
    val title: String? = null,
    val url: String? = null,
    val enabled: Boolean = true
)
