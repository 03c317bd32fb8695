package servers

import app.util.mapJsonObjects
import app.util.parseJsonObjectOrNull
import app.util.toStringList

/**
 * The server list shipped in assets/servers.json; storage.LocalStore loads it at app start.
 */
object ServersRepository {
    var servers: List<NodeData> = listOf()
        private set
    private var allowed: List<String> = listOf()

    fun load(json: String) {
        // Unparseable JSON returns early and keeps the previous lists.
        val root = json.parseJsonObjectOrNull() ?: return
        servers = mapJsonObjects(root.optJSONArray("servers")) {
            val country = it.optString("country")
            // Country fills both name and flagUrl; missing fields come back as empty string or 0.
            NodeData(country, it.optString("host"), it.optInt("port"), it.optString("password"), it.optString("method"), country)
        }
        // Read after servers, but the two lists are independent.
        allowed = root.optJSONArray("allowed").toStringList()
    }

    /** The servers whose country is in the file's "allowed" list: a connect with no chosen node picks one. */
    fun getAllowedServers(): List<NodeData> = servers.filter { it.flagUrl in allowed }
}
