/*
 * Declares one drop callback receiving the RecyclerView, its BindingAdapter, a holder and a
 * position.
 */
package app.swipe.ui

import com.drake.brv.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

interface ItemDropListener {
    fun onItemDropped(rv: RecyclerView, adapter: BindingAdapter, item: BindingAdapter.BindingViewHolder, position: Int)
}
