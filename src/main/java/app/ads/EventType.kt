package app.ads

/**
 * The ad spaces of the list pages; [name] is the space's key in the ad configuration.
 */
enum class EventType {
    SPACE_DISCOVER_HISTORY, SPACE_DISCOVER_RE_OPEN, SPACE_BACK_BOOKMARK, SPACE_BACK_READ_LIST;

    class Holder(var ad: Any? = null)

    /**
     * Per-space state; enum entries are singletons, so it is shared app-wide.
     */
    var isLoading = false
    val holder = Holder()
}
