// Stand-in for the shadowsocks core library's BaseService: the device VPN cannot run here; only its states are used.
package com.github.shadowsocks.bg

object BaseService {
    /** The order matters: the service reports a state by its ordinal. */
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
