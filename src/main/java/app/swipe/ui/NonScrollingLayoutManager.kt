package app.swipe.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A LinearSmoothScroller subclass whose only override, B, always returns -1.
 */
class NonScrollingLayoutManager(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = -1
}
