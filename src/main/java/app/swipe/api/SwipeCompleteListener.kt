/*
 * Declares one callback that receives the BindingAdapter view holder through onSwipeCompleted.
 */
package app.swipe.api

import com.drake.brv.BindingAdapter

interface SwipeCompleteListener {

    fun onSwipeCompleted(holder: BindingAdapter.BindingViewHolder)
}
