package node

import app.model.ListAdapter
import servers.NodeData

/** A row of the node list; ListAdapter's toggle keeps its selection. */
class TreeNodeViewModel(val nodeData: NodeData) : ListAdapter.ToggleItem()
