/*
 * Logs at error level with a "FastSearch_" tag prefix, so logAd("", x) uses tag "FastSearch_AD[]".
 */
@file:JvmName("AdLog")

package app.ad

import android.annotation.SuppressLint
import android.util.Log

@SuppressLint("LogNotTimber")
fun logError(tag: String, content: String) {
    Log.e("Fast" + "Search_" + tag, content)
}

fun logAd(space: String = "", content: String) {
    logError("AD[$space]", content)
}
