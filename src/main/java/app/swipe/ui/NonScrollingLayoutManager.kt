package app.swipe.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A LinearSmoothScroller subclass whose only override, getVerticalSnapPreference, always snaps to
 * the start.
 */
class NonScrollingLayoutManager(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START
}
