package adutil

import ad.AdConfig
import app.util.mapJsonObjects
import app.util.parseJsonObjectOrNull

/**
 * The ad configuration (each space's sources, in the order they are tried) and the show and click counts.
 */
object AdStats {
    var configs: Map<String, List<AdConfig>> = emptyMap()
        private set
    var showCount = 0
    var clickCount = 0

    /** Reads assets/ad_config.json: an object from space name to its list of {source, id, type}. */
    fun load(json: String) {
        // Unparseable JSON keeps the previous configuration.
        val root = json.parseJsonObjectOrNull() ?: return
        // Each key is a space; the array order is the try order.
        configs = root.keys().asSequence().associateWith { space ->
            mapJsonObjects(root.optJSONArray(space)) { AdConfig(it.optString("source"), it.optString("id"), it.optString("type")) }
        }
    }

    /** Ads are off when there is no configuration. */
    fun isAdDisabled() = configs.isEmpty()

    /**
     * An unknown space yields an empty list and so a failed load.
     */
    fun fetchConfigs(key: String, cb: (Iterable<AdConfig>) -> Unit) = cb(configs[key].orEmpty())
}
