/*
 * Writes each received connection state into the HomeModel's connectionState value.
 */
package tool.browser.fast.main

import home.HomeModel
import servers.ConnectionState

internal class StateForwarder(private val model: HomeModel): (ConnectionState) -> Unit {
    override fun invoke(it: ConnectionState) {
        model.connectionState.value = it
    }
}
