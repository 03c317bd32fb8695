package app.swipe.ui

import android.view.View

/**
 * Paired callbacks as a view attaches and then detaches.
 */
interface ViewAttachListener {

    fun onViewAttached(view: View)
    fun onViewDetached(view: View)
}
