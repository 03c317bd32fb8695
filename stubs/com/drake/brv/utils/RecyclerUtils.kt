// Stand-in for the BRV data-binding RecyclerView adapter library (com.drake.brv): its RecyclerView extensions.
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/** The list's adapter, or null when it is not a BindingAdapter. */
val RecyclerView.bindingAdapter get() = adapter as? BindingAdapter

/** Lays the list out vertically. */
fun RecyclerView.linear() = apply { layoutManager = LinearLayoutManager(context) }

/** Configures a new BindingAdapter with [block] and sets it on the list. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val bindingAdapter = BindingAdapter()
    bindingAdapter.block(this)
    adapter = bindingAdapter
    return bindingAdapter
}
