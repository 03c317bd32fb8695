/*
 * Supplies ViewOutlineProvider instances that round a view's corners, meant to be paired with
 * clipToOutline.
 */
package app.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounded-rectangle outlines with a corner radius of 4, 8, 12 or 16 dp.
 */
object OutlineProviders {

    fun forStyle4(): ViewOutlineProvider = rounded(4f)
    fun forStyle8(): ViewOutlineProvider = rounded(8f)
    fun forStyle12(): ViewOutlineProvider = rounded(12f)
    fun forStyle16(): ViewOutlineProvider = rounded(16f)

    private fun rounded(radiusDp: Float) = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The radius is converted from dp to px on each outline request, so 8 dp on a
            // density-2 screen gives 16 px, and the outline always spans the view's full current
            // size.
            outline.setRoundRect(0, 0, view.width, view.height, radiusDp * view.resources.displayMetrics.density)
        }
    }
}
