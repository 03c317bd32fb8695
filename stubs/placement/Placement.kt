// Stand-in for the placement SDK's placement and its builder (the SDK is unidentified).
package placement

class Placement(val id: String) {

    class Builder {
        private var id = ""

        fun setId(id: String) {
            this.id = id
        }

        fun build() = Placement(id)
    }

    companion object {
        fun build(block: Builder.() -> Unit): Placement = Builder().apply(block).build()
    }
}
