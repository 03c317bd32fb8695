/*
 * Passes a tag and a message straight through to logAd.
 */
package adutil

import app.ad.logAd

object Logger {
    fun log(tag: String, msg: String) = logAd(tag, msg)
}
