// Stand-in for the shadowsocks core library's Core (com.github.shadowsocks): the device VPN cannot run here, so
// this stand-in keeps the service state in memory and reports each change to the bound callbacks on the main looper.
package com.github.shadowsocks

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import kotlin.reflect.KClass

object Core {
    internal var state = BaseService.State.Stopped
        private set
    internal val callbacks = mutableSetOf<ShadowsocksConnection.Callback>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** There is no service process or notification to set up here. */
    fun init(app: Application, configureClass: KClass<out Any>?) {}

    /**
     * Starts the profile that DataStore.profileId names: Connecting, then Connected. With no such profile it
     * reports Stopping, then Stopped with "profile empty". Ignored unless the service is stopped.
     */
    fun startService() {
        if (state != BaseService.State.Stopped) return
        val profile = ProfileManager.getAllProfiles()?.find { it.id == DataStore.profileId }
        if (profile == null) {
            report(BaseService.State.Stopping, null)
            report(BaseService.State.Stopped, null, "profile empty")
        } else {
            report(BaseService.State.Connecting, profile.name)
            report(BaseService.State.Connected, profile.name)
        }
    }

    /** Stopping, then Stopped; ignored unless connecting or connected. */
    fun stopService() {
        if (state != BaseService.State.Connecting && state != BaseService.State.Connected) return
        report(BaseService.State.Stopping, null)
        report(BaseService.State.Stopped, null)
    }

    private fun report(newState: BaseService.State, profileName: String?, msg: String? = null) {
        handler.post {
            state = newState
            callbacks.toList().forEach { it.stateChanged(newState, profileName, msg) }
        }
    }
}
