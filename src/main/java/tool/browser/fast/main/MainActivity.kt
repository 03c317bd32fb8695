package tool.browser.fast.main

import android.net.VpnService
import android.os.Bundle
import com.fastsearch.supertool.R
import app.model.BindingActivity
import tool.browser.fast.server.manager.ServerManager
import app.binding.HomeBaseBinding
import home.HomeModel

class MainActivity :
    BindingActivity<HomeBaseBinding, HomeModel>(R.layout.activity_main, HomeModel::class.java) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding first gives the manager a context and lifecycle before the observers and the
        // permission launcher are used.
        ServerManager.manager.bind(this, this)
        withViewModel {
            ServerManager.manager.observeState(this@MainActivity, StateForwarder(this))
            ServerManager.manager.observeActiveNode(this@MainActivity, NodeForwarder(this))
            vpnPermissionRequest.observe(this@MainActivity) { requestVpnPermission(it) }
            ServerManager.ConnectionTimer.addCallback(this)
        }
    }

    // Asks for the VPN permission only when the system has not granted it yet.
    private fun requestVpnPermission(callback: (Boolean) -> Unit) {
        // A non-null prepare result means the user must still grant VPN access; null means it is
        // already granted.
        if (VpnService.prepare(this) != null) {
            ServerManager.manager.registerPermissionLauncher {
                callback(it)
            }.launch(null)
        } else {
            callback(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller's unbind releases the service connection and clears the bound context, so
        // it runs when the activity is destroyed.
        ServerManager.manager.unbind()
        ServerManager.ConnectionTimer.removeCallback(model)
    }


}
