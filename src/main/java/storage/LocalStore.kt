package storage

import adutil.AdStats
import servers.ServersRepository
import tool.browser.fast.component.FastSearch

/**
 * Hands the data files shipped in the app's assets to the classes that parse them.
 */
object LocalStore {

    fun load() {
        ServersRepository.load(readAsset("servers.json"))
        AdStats.load(readAsset("ad_config.json"))
    }

    /**
     * Reads the whole asset as UTF-8; a missing file throws IOException.
     */
    private fun readAsset(name: String): String =
        FastSearch.getInstance().assets.open(name).bufferedReader().use { it.readText() }
}
