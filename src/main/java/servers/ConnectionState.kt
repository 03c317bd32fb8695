/*
 * The states a connection passes through while starting and stopping.
 */
package servers

enum class ConnectionState { CONNECTING, CONNECTED, STOPPING, STOPPED }
