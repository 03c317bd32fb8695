// Stand-in for the BRV data-binding RecyclerView adapter library (com.drake.brv): its BindingAdapter.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.BRV

/**
 * Shows headers then models; each row's layout comes from the addType block of its model's class,
 * and the model is bound to the row's binding with variable id BRV.modelId.
 */
class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()
    private val clickListeners = HashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val headers = ArrayList<Any?>()

    /** Attached to the RecyclerView when this adapter is. */
    var itemTouchHelper: ItemTouchHelper? = null

    /** The models after the headers; removing from it does not notify. */
    val mutable = ArrayList<Any?>()

    /** Setting copies the list and redraws every row. */
    var models: List<Any?>?
        get() = mutable
        set(value) {
            mutable.clear()
            value?.let { mutable.addAll(it) }
            notifyDataSetChanged()
        }

    val headerCount get() = headers.size

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun removeHeaderAt(index: Int, animation: Boolean) {
        headers.removeAt(index)
        if (animation) notifyItemRemoved(index) else notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M =
        (if (position < headerCount) headers[position] else mutable[position - headerCount]) as M

    override fun getItemCount() = headerCount + mutable.size

    /** The view type is the layout id the model's addType block gives. */
    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
        val block = typePool.entries.first { it.key.isInstance(model) }.value
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return BindingViewHolder(binding).apply {
            clickListeners.forEach { (id, block) ->
                itemView.findViewById<View>(id)?.setOnClickListener { block(id) }
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = getModel(position)
        holder.binding.setVariable(BRV.modelId, holder._data)
        holder.binding.executePendingBindings()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    inner class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        @PublishedApi
        internal var _data: Any? = null

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        inline fun <reified M> getModelOrNull(): M? = _data as? M
    }
}
