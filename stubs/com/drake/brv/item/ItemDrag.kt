// Stand-in for the BRV data-binding RecyclerView adapter library (com.drake.brv): its draggable-model interface.
package com.drake.brv.item

/** A model whose row can be dragged in the ItemTouchHelper directions given; 0 means not at all. */
interface ItemDrag {
    val itemOrientationDrag: Int
}
