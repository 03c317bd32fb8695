/*
 * RecyclerView adapter that inflates one data-binding layout for every row and binds each ListItem
 * into it. A tap first runs selection handling for ToggleItem rows, then the item's own
 * ItemClickListener if it implements one, then clickListener. Long taps go to longClickListener.
 * Rows come in through submittedItems and are held in a private list, which itemList hands out as
 * a copy.
 */
package app.model

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class ListAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val layoutResId: Int,
) : RecyclerView.Adapter<ListAdapter.ItemHolder>() {

    class ItemHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun withLayoutBinding(receiver: ViewDataBinding.() -> Unit) {
            receiver.invoke(binding)
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: ListItem)
    }

    open class ListItem : BaseObservable()

    /**
     * With exclusive set, selecting this item clears every ToggleItem in the list. enabled lets an
     * item that is already selected be selected again.
     */
    open class ToggleItem(
        private val exclusive: Boolean = true,
        private val enabled: Boolean = false,
    ) : ListItem() {

        private var selected = false

        fun isEnabled(): Boolean = enabled
        fun isSelected(): Boolean = selected
        fun isExclusive(): Boolean = exclusive

        fun setSelected(value: Boolean) {
            selected = value
            // notifyChange refreshes every binding that observes this item, so its row redraws
            // without an adapter notify.
            notifyChange()
        }
    }

    private val items: ArrayList<ListItem> = arrayListOf()

    val itemList: List<ListItem>
        get() = items.toList()

    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(item: ListItem) {
        items.remove(item)
        notifyDataSetChanged()
    }

    /**
     * Setting null keeps the current rows but still triggers a full refresh. A non-null list is
     * copied into items, so later changes to it are not shown until it is set again.
     */
    var submittedItems: List<ListItem>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            if (value != null) {
                items.clear()
                items.addAll(value)
            }
            notifyDataSetChanged()
        }

    var clickListener: ((ListItem) -> Unit)? = null

    var selectListener: ((ToggleItem) -> Unit)? = null

    var bindListener: ((ListItem, ItemHolder) -> Unit)? = null

    var longClickListener: (ListItem, View) -> Unit = { _, _ -> }

    private fun handleItemSelect(item: ListItem) {
        val toggle = item as? ToggleItem ?: return
        // A disabled item that is already selected ignores taps, and its listener is not called.
        // An enabled item that is already selected is selected and reported again.
        if (!toggle.isEnabled() && toggle.isSelected()) {
            return
        }
        if (toggle.isExclusive()) {
            // Iterates a copy and clears every ToggleItem, the tapped one included. Example: with
            // A selected among exclusive items A, B and C, tapping C clears all three, then
            // selects C and calls selectListener with C.
            items.toList().forEach { option ->
                if (option is ToggleItem) {
                    option.setSelected(false)
                }
            }
        }
        toggle.setSelected(true)
        selectListener?.invoke(toggle)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, i: Int) {
        val item = items[i]
        bindListener?.invoke(item, holder)
        holder.withLayoutBinding {
            root.setOnClickListener {
                handleItemSelect(item)
                (item as? ItemClickListener)?.onItemClick(item)
                clickListener?.invoke(item)
            }
            root.setOnLongClickListener {
                longClickListener.invoke(item, it)
                // Returning true consumes the long press, so no click follows it.
                true
            }
            setLifecycleOwner(this@ListAdapter.lifecycleOwner)
            setVariable(2, item)
            // Binds at once so that a recycled row never shows the previous item's data.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ItemHolder {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutResId, parent, false)
        return ItemHolder(binding)
    }
}
