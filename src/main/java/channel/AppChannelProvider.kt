package channel

import android.content.Context

/**
 * The channel the app is distributed through; this build has a single one.
 */
class AppChannelProvider private constructor() {

    fun getChannel(): String = "official"

    companion object {
        /**
         * Every call gives a new instance; all of them report the same channel.
         */
        fun getInstance(context: Context): AppChannelProvider = AppChannelProvider()
    }
}
