/*
 * Lists the default node followed by every repository server, and marks the entry equal to the
 * manager's active node. Tapping a node reveals the secondary button and passes that node to the
 * view model's selectNode. The list is built once, when the activity is created.
 */
package tool.browser.fast.server.nodes

import nodes.ButtonsViewModel
import node.TreeNodeViewModel
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.ListButtonsBinding
import app.model.BindingActivity
import recycler.RecyclerSetup
import app.util.ViewCapture
import com.fastsearch.supertool.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import servers.NodeData
import servers.ServersRepository
import tool.browser.fast.server.manager.ServerManager

class NodesActivity : BindingActivity<ListButtonsBinding, ButtonsViewModel>(
    R.layout.activity_nodes, ButtonsViewModel::class.java
){

    // Builds the node list and marks the node the manager currently has active
    private fun loadNodes():List<TreeNodeViewModel> {
        val activeNode = ServerManager.manager.activeNode
        // The default node is always first; with no repository servers, the list holds only it.
        val list = listOf(NodeData.defaultNode()) + ServersRepository.servers
        val nodes = mutableListOf<TreeNodeViewModel>()
        list.forEach {
            val item = TreeNodeViewModel(it)
            // Uses NodeData equality; when activeNode is null, no entry is marked selected.
            item.setSelected(it == activeNode)
            nodes.add(item)
        }
        return nodes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on the main dispatcher because it configures views and the adapter.
        lifecycleScope.launch(Dispatchers.Main) {
            withLayoutBinding {
                val adapter = RecyclerSetup.bind(recyclerView, R.layout.item_node)
                // Only TreeNodeViewModel items react to a tap; any other item type is ignored.
                adapter.selectListener = { item ->
                    when (item) {
                        is TreeNodeViewModel -> {
                            withLayoutBinding {
                                ViewCapture.show(buttonSecondary)
                            }
                            withViewModel {
                                selectNode(item.nodeData)
                            }
                        }
                    }
                }
                // Items are submitted after the listener is set, so every shown item already
                // responds to taps.
                adapter.submittedItems = loadNodes()
            }
        }
    }

}
