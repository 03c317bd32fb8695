// Stand-in for the BRV data-binding RecyclerView adapter library (com.drake.brv): its settings object.
package com.drake.brv.utils

object BRV {
    /** Data-binding variable id that BindingAdapter binds each row's model to; the app sets it at start. */
    var modelId = -1
}
