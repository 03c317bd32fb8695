package app.page

import android.graphics.Bitmap
import android.view.View

/**
 * A page shown inside a tab; [view] and [snapshot] are usable after [attachHost].
 */
interface LoadProgress {
    val view: View

    fun snapshot(): Bitmap

    /**
     * The default does nothing; pages that build views override it.
     */
    fun attachHost(host: PageHost) {}

    fun onDestroy()
}
