/*
 * Drives ItemTouchHelper drag and swipe for a BindingAdapter list, taking the allowed directions
 * from models that implement ItemDrag or ItemSwipe. A finished swipe removes the row either from
 * the adapter's headers or from its mutable list. When the row holds a view tagged "swipe", only
 * that view slides, and clearView resets it. Each onMove reorders the mutable list and records the
 * source and target. When the state returns to idle after a drag, onItemMoved gets the last
 * recorded pair once, for subclasses to override.
 */
package app.swipe.ui

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemDrag
import com.drake.brv.item.ItemSwipe
import com.drake.brv.utils.bindingAdapter

open class SwipeItemTouchCallback : ItemTouchHelper.Callback() {

    /**
     * Holds the source and target from the latest onMove in the current drag; both stay null until
     * a move happens and are cleared on idle.
     */
    private var pendingSource: BindingAdapter.BindingViewHolder? = null
    private var pendingTarget: BindingAdapter.BindingViewHolder? = null
    /**
     * Holds the previous action state; only a drag followed by idle leads to onItemMoved.
     */
    private var dragState = ItemTouchHelper.ACTION_STATE_IDLE

    // 适配拖动手势
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, action: Int) {
        // A non-idle state is recorded so that idle can tell whether a drag just ended; idle then
        // clears it with the last pair, so a later drop without a move reports nothing.
        when (action) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                if (dragState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    val source = pendingSource
                    val target = pendingTarget
                    if (source != null && target != null) {
                        onItemMoved(source, target)
                    }
                }
                dragState = action
                pendingSource = null
                pendingTarget = null
            }
            else -> {
                dragState = action
            }
        }
    }

    // 适配滑动
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val dragAdapter = viewHolder.bindingAdapter as? BindingAdapter ?: return

        val position = viewHolder.layoutPosition
        val count = dragAdapter.headerCount
        // Layout positions below headerCount are headers: with 2 headers, position 1 removes a
        // header, while position 5 removes mutable index 3.
        if (position < count) {
            dragAdapter.removeHeaderAt(position, true)
        } else {
            dragAdapter.mutable.removeAt(position - count)
            // The adapter position still counts headers, while the list index above excludes them.
            dragAdapter.notifyItemRemoved(position)
        }
    }

    // 适配清理滑动
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // super.clearView handles the row itself, but the tagged child moved in onChildDraw needs
        // its own reset to 0.
        viewHolder.itemView.findViewWithTag<View>("swipe")?.translationX = 0F
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        var dragFlags = 0
        var swipeFlags = 0
        if (viewHolder is BindingAdapter.BindingViewHolder) {
            val item = viewHolder.getModelOrNull<Any>()
            // A model implementing neither interface gets 0 flags, so its row can be neither
            // dragged nor swiped.
            if (item is ItemDrag) dragFlags = item.itemOrientationDrag
            if (item is ItemSwipe) swipeFlags = item.itemOrientationSwipe
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // A threshold of 1 means the row must travel its full width before onSwiped fires.
        return 1F
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // When a view tagged "swipe" exists, only that view follows the finger and the default
            // row translation is skipped; otherwise super moves the whole row.
            val swipeView = viewHolder.itemView.findViewWithTag<View>("swipe")
            if (swipeView != null) {
                swipeView.translationX = dX
                return
            }
        }
        super.onChildDraw(
            canvas,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    // 适配重新排序
    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val dragAdapter = recyclerView.bindingAdapter as? BindingAdapter ?: return false
        // Layout positions include headers, so both are shifted by headerCount before they index
        // the mutable list.
        val from = recyclerView.getChildLayoutPosition(source.itemView)
        val to = recyclerView.getChildLayoutPosition(target.itemView)
        if (source is BindingAdapter.BindingViewHolder && target is BindingAdapter.BindingViewHolder) {
            val item = target.getModelOrNull<Any>()
            // Only the target's model is checked: for example, dragging from position 3 to
            // position 5 with 1 header moves mutable index 2 to index 4.
            if (item is ItemDrag && item.itemOrientationDrag != 0) {
                val fromIndex = from - dragAdapter.headerCount
                val toIndex = to - dragAdapter.headerCount
                val moved = dragAdapter.mutable[fromIndex]
                dragAdapter.mutable.apply {
                    removeAt(fromIndex)
                    add(toIndex, moved)
                }
                dragAdapter.notifyItemMoved(from, to)
                pendingSource = source
                pendingTarget = target
            }
        }
        // Returning false keeps ItemTouchHelper from calling onMoved, even though the reorder and
        // its notification above have already happened.
        return false
    }

    /**
     * Called at most once per drag, from onSelectedChanged on idle, with the last recorded pair;
     * it does nothing by default.
     */
    open fun onItemMoved(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {

    }
}
