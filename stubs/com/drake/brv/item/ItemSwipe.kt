// Stand-in for the BRV data-binding RecyclerView adapter library (com.drake.brv): its swipeable-model interface.
package com.drake.brv.item

/** A model whose row can be swiped in the ItemTouchHelper directions given; 0 means not at all. */
interface ItemSwipe {
    val itemOrientationSwipe: Int
}
