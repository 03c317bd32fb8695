/*
 * Declares the operations for managing server nodes and the connection to them. They cover
 * observing the active node and the connection state for a lifecycle owner, selecting and saving
 * nodes, binding, connecting on a coroutine scope, stopping, and a launcher for a permission
 * request.
 */
package tool.browser.fast.server.manager

import android.app.Application
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import servers.ConnectionState
import servers.NodeData

interface ServerController {
    fun observeActiveNode(owner: LifecycleOwner, callback: (NodeData) -> Unit)

    fun saveNode(node: NodeData)

    fun unbind()

    fun init(app: Application)

    /**
     * The launcher's input type is Void?, so it is launched with null; the callback gets the
     * Boolean outcome.
     */
    fun registerPermissionLauncher(callback: (result: Boolean) -> Unit): ActivityResultLauncher<Void?>

    fun selectNode(node: NodeData)

    fun setConnectionState(state: ConnectionState)

    fun isRunning(): Boolean

    fun isStopped(): Boolean

    fun stop()

    fun bind(context: Context, owner: LifecycleOwner)

    fun observeState(owner: LifecycleOwner, callback: (ConnectionState) -> Unit)

    fun connect(scope: CoroutineScope)

    /**
     * Both nodes are nullable, so callers must handle there being no active or selected node.
     */
    val activeNode: NodeData?

    val selectedNode: NodeData?
}
