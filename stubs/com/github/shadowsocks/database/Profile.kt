// Stand-in for the shadowsocks core library's Profile: the device VPN cannot run here; a profile is plain data.
package com.github.shadowsocks.database

class Profile(
    var id: Long,
    val name: String?,
    var host: String,
    var remotePort: Int,
    val password: String,
    val method: String,
)
