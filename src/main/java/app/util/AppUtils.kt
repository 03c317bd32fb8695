package app.util

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import tool.browser.fast.component.FastSearch
import java.util.Locale

object AppUtils {

    /**
     * The MMKV key a preference is stored under.
     */
    fun key(name: String): String = name

    fun <T> addItem(list: MutableList<T>, item: T) {
        list.add(item)
    }

    fun drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(FastSearch.getInstance(), id)

    /**
     * A duration in milliseconds as HH:mm:ss.
     */
    fun formatSize(ms: Long): String {
        val seconds = ms / 1000
        // E.g. 3,725,000 ms gives 01:02:05; ROOT keeps ASCII digits in any locale.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}

/**
 * Adds [item] when [condition] holds.
 */
fun <T> MutableList<T>.addIf(item: T, condition: () -> Boolean) {
    if (condition()) add(item)
}
