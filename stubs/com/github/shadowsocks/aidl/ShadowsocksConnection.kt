// Stand-in for the shadowsocks core library's ShadowsocksConnection: the device VPN cannot run here, so connecting
// binds to the in-memory service state that the Core stand-in keeps.
package com.github.shadowsocks.aidl

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

/**
 * listenForDeath is ignored, so onBinderDied never comes; the library reports a dead service when
 * asked.
 */
class ShadowsocksConnection(listenForDeath: Boolean) {

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected()
        fun onBinderDied()
    }

    var bandwidthTimeout = 0L
    private var callback: Callback? = null

    /** The callback gets every state change; onServiceConnected follows on the main looper. */
    fun connect(context: Context, callback: Callback) {
        this.callback = callback
        Core.callbacks += callback
        Handler(Looper.getMainLooper()).post {
            if (this.callback === callback) callback.onServiceConnected(IShadowsocksService { Core.state.ordinal })
        }
    }

    /** No callback follows. */
    fun disconnect(context: Context) {
        callback?.let { Core.callbacks -= it }
        callback = null
    }
}
