// Stand-in for the shadowsocks core library's DataStore: the device VPN cannot run here; the chosen profile id is
// kept in memory.
package com.github.shadowsocks.preference

object DataStore {
    /** The profile that Core.startService starts. */
    var profileId = 0L
}
