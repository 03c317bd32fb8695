package ad

/**
 * The outcome of one load: the loaded [ad], or the error [message].
 */
class AdResult private constructor(val ad: Any?, val message: String?) {
    /**
     * The private constructor makes ad and message exclusive: exactly one is non-null.
     */
    companion object {
        fun success(ad: Any) = AdResult(ad, null)
        fun error(message: String) = AdResult(null, message)
    }
}
