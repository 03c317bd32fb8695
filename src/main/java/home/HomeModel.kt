package home

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import servers.ConnectionState
import servers.NodeData
import tool.browser.fast.server.manager.ServerManager
import tool.browser.fast.server.nodes.NodesActivity
import tool.browser.fast.server.result.ResultActivity

/**
 * The VPN home: connection state, the chosen node and the connected time. A tap on the animation
 * connects or disconnects, waits for the service and then opens the result page.
 */
class HomeModel : BaseViewModel(), ServerManager.ConnectionTimer.TimeListener {
    val buttonsEnabled = MutableLiveData(true)
    val size = MutableLiveData<Long>()
    val connectionState = MutableLiveData<ConnectionState>()
    val activeNode = MutableLiveData(NodeData.empty())

    /** MainActivity asks for the VPN permission when needed and calls back with true when granted. */
    val vpnPermissionRequest = MutableLiveData<(Boolean) -> Unit>()
    private val manager = ServerManager.manager

    override fun onTime(time: Long) {
        size.value = time
    }

    fun onCancelClick(v: View) {
        // While running, this tap disconnects; otherwise it asks for permission and then connects.
        if (manager.isRunning()) {
            manager.stop()
            await(ConnectionState.STOPPED, false) { manager.isStopped() }
        } else vpnPermissionRequest.value = { granted ->
            if (granted) {
                manager.connect(viewModelScope)
                await(ConnectionState.CONNECTED, true) { manager.isRunning() }
            }
        }
    }

    fun onDeleteClick(v: View) = onCancelClick(v)

    fun onSaveClick(v: View) {
        navigation.value = NavOption(NodesActivity::class.java)
    }

    fun onShareClick(v: View) = finish(v)

    /** Polls until the service has reached the state, then posts it and opens the result page. */
    private fun await(state: ConnectionState, connected: Boolean, reached: () -> Boolean) {
        // Buttons stay off until the state is reached, so taps cannot start a second wait.
        buttonsEnabled.value = false
        viewModelScope.launch {
            // Checks every 100 ms with no time limit; the scope is cancelled when the model is
            // cleared.
            while (!reached()) delay(100)
            // The state is set only after the service confirms it.
            manager.setConnectionState(state)
            buttonsEnabled.value = true
            navigation.value = NavOption(ResultActivity::class.java, bundleOf("result" to connected))
        }
    }
}
