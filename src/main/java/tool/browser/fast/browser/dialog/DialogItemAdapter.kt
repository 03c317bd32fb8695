/*
 * Shows DialogItem rows in a RecyclerView, inflating each row from a data-bound layout and binding
 * it by position. Callers fill the public items list directly, and the adapter must be notified
 * before changes show.
 */
package tool.browser.fast.browser.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.fastsearch.supertool.R

import app.binding.ItemBaseBinding

class DialogItemAdapter : RecyclerView.Adapter<DialogItemAdapter.ViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder, so row positions follow list order.
     */
    val items = ArrayList<DialogItem>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.dialog_item, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: DialogItem = items.get(position)
        holder.bind(item)
    }

    inner class ViewHolder constructor(databinding: ItemBaseBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        private val binding = databinding

        private fun invokeClick(item: DialogItem, view: View) {
            item.click()
        }

        fun bind(item: DialogItem) {
            // Disabled rows are dimmed to 40% opacity, and setEnabled(false) stops taps from
            // reaching the listener below. Both branches set these values because holders are
            // recycled, so the previous item's state must be overwritten.
            if (!item.enabled) {
                binding.clItemRoot.setAlpha(0.4F)
                binding.clItemRoot.setEnabled(false)
            } else {
                binding.clItemRoot.setAlpha(1F)
                binding.clItemRoot.setEnabled(true)
            }
            binding.ivItemIcon.setImageResource(item.imageRes)
            binding.tvItemName.text = item.name
            // The listener is replaced on every bind, so a recycled holder always runs the click
            // of the item it currently shows.
            binding.clItemRoot.setOnClickListener {
                invokeClick(item, it)
            }
        }
    }
}
