package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

object ViewCapture {

    fun setOutlineProvider(view: View, provider: ViewOutlineProvider) {
        view.outlineProvider = provider
        // Without clipToOutline the outline shapes only the shadow, not the content.
        view.clipToOutline = true
    }

    fun detachFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Draws the view as it is laid out now; a view not laid out yet gives a 1x1 bitmap.
     */
    fun capture(view: View): Bitmap {
        // Sizes are raised to at least 1 because createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
