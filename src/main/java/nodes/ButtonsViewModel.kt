package nodes

import android.view.View
import app.model.BaseViewModel
import servers.NodeData
import tool.browser.fast.server.manager.ServerManager

/** The node list: Connect makes the picked node the home page's node. */
class ButtonsViewModel : BaseViewModel() {
    /**
     * Null until selectNode; Connect then only closes the page.
     */
    private var node: NodeData? = null

    fun selectNode(node: NodeData) {
        this.node = node
    }

    fun onPrimaryClick(v: View) {
        // With no node selected, nothing is handed to the server manager.
        node?.let(ServerManager.manager::selectNode)
        finish(v)
    }

    fun onSecondaryClick(v: View) = finish(v)
}
