// Stand-in for the placement SDK's registry that FastSearch configures (the SDK is unidentified).
// It keeps the registered placements and does nothing else with them.
package registry

import placement.Placement

object PlacementRegistry {
    private val placements = mutableListOf<Placement>()

    fun reset() {
        placements.clear()
    }

    fun register(placement: Placement) {
        placements += placement
    }
}
