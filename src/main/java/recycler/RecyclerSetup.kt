package recycler

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ListAdapter

/**
 * Gives a RecyclerView a layout manager and a ListAdapter on [layout]; the view's context must be
 * the activity that owns it.
 */
object RecyclerSetup {

    /**
     * [spanCount] columns per row; must be at least 1.
     */
    fun grid(rv: RecyclerView, @LayoutRes layout: Int, spanCount: Int): ListAdapter =
        setup(rv, GridLayoutManager(rv.context, spanCount), layout)

    fun bind(rv: RecyclerView, @LayoutRes layout: Int): ListAdapter =
        setup(rv, LinearLayoutManager(rv.context), layout)

    private fun setup(rv: RecyclerView, layoutManager: RecyclerView.LayoutManager, layout: Int): ListAdapter {
        // The cast throws ClassCastException when the view's context is not a LifecycleOwner, such
        // as a plain ContextWrapper.
        val adapter = ListAdapter(rv.context, rv.context as LifecycleOwner, layout)
        rv.layoutManager = layoutManager
        rv.adapter = adapter
        return adapter
    }
}
