/*
 * Declares paired start and end callbacks, each receiving a BindingAdapter view holder.
 */
package app.swipe.api

import com.drake.brv.BindingAdapter

interface SwipeStateListener {

    fun onSwipeStarted(holder: BindingAdapter.BindingViewHolder)

    fun onSwipeEnded(holder: BindingAdapter.BindingViewHolder)
}
