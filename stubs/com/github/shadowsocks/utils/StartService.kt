// Stand-in for the shadowsocks core library's StartService (com.github.shadowsocks.utils), not served here: the
// contract that asks the system for the VPN permission. It only asks, and starts nothing.
package com.github.shadowsocks.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

/**
 * No getSynchronousResult override: when the permission is already held, VpnService.prepare gives
 * null and launching throws.
 */
class StartService : ActivityResultContract<Void?, Boolean>() {
    /** The system's VPN-permission request; callers launch it only when the system has one to show. */
    override fun createIntent(context: Context, input: Void?): Intent = VpnService.prepare(context)!!

    /** True when the permission was not granted. */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode != Activity.RESULT_OK
}
