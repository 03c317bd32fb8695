/*
 * The companion DEFAULT implements the interface itself, so SwipeDefaults.DEFAULT works as a ready
 * instance.
 */
package app.swipe.ui

interface SwipeDefaults {

    // 默认值由接口来提供
    companion object DEFAULT : SwipeDefaults
}
