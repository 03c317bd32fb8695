// Stand-in for the shadowsocks core library's IShadowsocksService (an AIDL interface): the device VPN cannot run
// here, so the Core stand-in answers for the service.
package com.github.shadowsocks.aidl

fun interface IShadowsocksService {
    /** The ordinal of the service's BaseService.State. */
    fun getState(): Int
}
