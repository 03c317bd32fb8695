package app.util

import android.net.Uri

object UrlUtils {

    /**
     * The favicon address of the site that serves [url].
     */
    fun iconUrl(url: String): String {
        val uri = Uri.parse(url)
        return "${uri.scheme}://${uri.host}/favicon.ico"
    }
}
