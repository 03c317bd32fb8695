package app.swipe.ui

import adapter.BookmarkAdapter
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import listener.DragFlagsProvider
import listener.SwipeFlagsProvider
import recycler.bookmarkAdapter

open class SwipeItemTouchCallback : ItemTouchHelper.Callback() {

    /**
     * The last move's holders, kept so a whole drag reports once when it ends.
     */
    private var pendingSource: BookmarkAdapter.BookmarkHolder? = null
    private var pendingTarget: BookmarkAdapter.BookmarkHolder? = null
    private var dragState = ItemTouchHelper.ACTION_STATE_IDLE

    // 适配拖动手势
    override fun A(viewHolder: RecyclerView.ViewHolder?, action: Int) {
        // A non-idle state is recorded so that idle can tell whether a drag just ended.
        when (action) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // When a drag returns to idle, only the last source/target pair reaches
                // onItemMoved.
                if (dragState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    val source = pendingSource
                    val target = pendingTarget
                    if (source != null && target != null) {
                        onItemMoved(source, target)
                    }
                }
            }
            else -> {
                dragState = action
            }
        }
    }

    // 适配滑动
    override fun B(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val dragAdapter = viewHolder.bindingAdapter as? BookmarkAdapter ?: return

        // Positions below headerCount are headers; the others index models after the offset, e.g.
        // headerCount 2 and position 5 give models[3].
        val position = viewHolder.p()
        val count = dragAdapter.headerCount
        if (position < count) {
            dragAdapter.removeHeaderAt(position, true)
        } else {
            dragAdapter.models.removeAt(position - count)
            dragAdapter.l(position)
        }
    }

    // 适配清理滑动
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Resets the tagged child so a recycled row does not stay shifted.
        viewHolder.itemView.findViewWithTag<View>("swipe")?.translationX = 0F
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        var dragFlags = 0
        var swipeFlags = 0
        // Flags come from the bound model; other holders, or models providing neither flag, cannot
        // move.
        if (viewHolder is BookmarkAdapter.BookmarkHolder) {
            val item = viewHolder.model
            if (item is DragFlagsProvider) dragFlags = item.dragFlags()
            if (item is SwipeFlagsProvider) swipeFlags = item.swipeFlags()
        }
        return ItemTouchHelper.Callback.t(dragFlags, swipeFlags)
    }

    override fun m(viewHolder: RecyclerView.ViewHolder): Float {
        return 1F
    }

    override fun u(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // During a swipe, only the "swipe"-tagged child follows dX; rows without it fall back to
        // default drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val swipeView = viewHolder.itemView.findViewWithTag<View>("swipe")
            if (swipeView != null) {
                swipeView.translationX = dX
                return
            }
        }
        super.u(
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
    override fun y(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val dragAdapter = recyclerView.bookmarkAdapter as? BookmarkAdapter ?: return false
        val from = recyclerView.f0(source.itemView)
        val to = recyclerView.f0(target.itemView)
        if (source is BookmarkAdapter.BookmarkHolder && target is BookmarkAdapter.BookmarkHolder) {
            val item = target.model
            // Moves only onto a target whose model allows drag, e.g. headerCount 1, from 3, to 5
            // moves models[2] to index 4.
            if (item is DragFlagsProvider && item.dragFlags() != 0) {
                val diff = from - dragAdapter.headerCount
                val diff2 = to - dragAdapter.headerCount
                val temp = dragAdapter.models[diff]
                dragAdapter.models.apply {
                    removeAt(diff)
                    add(diff2, temp)
                }
                dragAdapter.k(from, to)
                pendingSource = source
                pendingTarget = target
            }
        }
        // Always returns false, even after the list was reordered.
        return false
    }

    /**
     * Empty by default; override it to react once per finished drag.
     */
    open fun onItemMoved(source: BookmarkAdapter.BookmarkHolder, target: BookmarkAdapter.BookmarkHolder) {

    }
}
