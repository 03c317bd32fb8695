package servers

/**
 * A server the VPN connects to; flagUrl carries the country name that BindingAdapters.loadFlag maps
 * to a flag.
 */
data class NodeData(
    val name: String? = null,
    val host: String = "",
    val port: Int = 0,
    val password: String = "",
    val method: String = "",
    val flagUrl: String? = null,
) {
    /**
     * Only a null name falls back to Default; an empty name stays empty.
     */
    val displayName: String
        get() = name ?: "Default"

    /**
     * Both factories return an all-default node, so they compare equal.
     */
    companion object {
        /** No node chosen: a connect then picks a random allowed server. */
        fun empty() = NodeData()

        /** The node list's first row; it equals empty(), so picking it leaves the choice to the connect. */
        fun defaultNode() = empty()
    }
}
