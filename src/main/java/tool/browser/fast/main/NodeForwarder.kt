/*
 * Writes each received node into the HomeModel's activeNode value.
 */
package tool.browser.fast.main

import home.HomeModel
import servers.NodeData

internal class NodeForwarder(private val model: HomeModel): (NodeData) -> Unit {
    override fun invoke(it: NodeData) {
        model.activeNode.value = it
    }
}
