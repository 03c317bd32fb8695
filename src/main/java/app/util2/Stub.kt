/*
 * Holds one static no-op method, callable from Java as Stub.noop().
 */
package app.util2

object Stub {

    @JvmStatic
    fun noop() {
    }
}
