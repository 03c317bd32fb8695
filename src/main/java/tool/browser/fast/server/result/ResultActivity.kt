/*
 * Shows the outcome of a connection attempt, driven by the "result" intent extra. When it is true,
 * the screen shows the active node and registers a timer listener that pushes each tick into the
 * view model, then unregisters it in onDestroy. Otherwise it shows the selected node and a single
 * read of the timer's connected time.
 */
package tool.browser.fast.server.result

import android.os.Bundle
import app.binding.ConnectionBaseBinding
import app.model.BindingActivity
import connection.ConnectionViewModel
import com.fastsearch.supertool.R
import tool.browser.fast.server.manager.ServerManager

class ResultActivity : BindingActivity<ConnectionBaseBinding, ConnectionViewModel>(
    R.layout.activity_result, ConnectionViewModel::class.java
) {

    /**
     * A missing extras bundle or key yields false.
     */
    private val resultFlag by lazy { intent.extras?.getBoolean("result") ?: false }

    // Pushes each timer tick into the view model
    private val listener by lazy {
        object : ServerManager.ConnectionTimer.TimeListener {
            override fun onTime(value: Long) {
                withViewModel {
                    timeValue.value = value
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withViewModel {
            connected.value = resultFlag
            // Registration and the removal in onDestroy test the same flag, so they stay paired;
            // the lazy listener is the same instance both times.
            if (resultFlag) ServerManager.ConnectionTimer.addCallback(listener)
            else timeValue.value = ServerManager.ConnectionTimer.connectedTime
            currentItem.value = if (resultFlag) ServerManager.manager.activeNode
            else ServerManager.manager.selectedNode
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (resultFlag) ServerManager.ConnectionTimer.removeCallback(listener)
    }
}
