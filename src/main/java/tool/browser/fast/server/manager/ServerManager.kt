/*
 * Drives one Shadowsocks connection for the app: manager hands out a single controller whose base
 * class keeps the bound context, the chosen node and LiveData for connection state and node. bind
 * must come first, since it stores the context, subscribes to the owner's lifecycle and, through
 * onAttach, connects to the service and registers the permission launcher. connect posts
 * CONNECTING, picks a node, saves it as a profile off the main thread and starts the service with
 * that profile's id. Service callbacks then post CONNECTED or STOPPED, which start or stop
 * ConnectionTimer, a persisted counter of connected milliseconds that feeds registered listeners.
 */
package tool.browser.fast.server.manager

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.StartService
import app.util.LongPreference
import app.util.addIf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import servers.ConnectionState
import servers.NodeData
import servers.ServersRepository

object ServerManager {

    /**
     * Every access returns the same ShadowSocks object, so all callers share its state.
     */
    val manager: ServerController
        get() = ShadowSocks


    object ConnectionTimer {
        private var handler: Handler? = null
        /**
         * Stored under the key ser_conn_time; the lambda given to LongPreference hands a time
         * value to every registered listener.
         */
        private var mTime by LongPreference({ mTime ->
            callbacks.forEach { it.onTime(mTime) }
        }, { "ser_conn_time" })
        /**
         * Holds the total from the last stop, kept after mTime is reset to zero.
         */
        var connectedTime = 0L
            private set
        private val callbacks = mutableListOf<TimeListener>()
        /**
         * Adds 1000 per pass and reposts itself, so after three passes mTime has grown by 3000;
         * the loop ends only when removeTick clears the handler's callbacks.
         */
        private var tick: Runnable = Runnable {
            mTime += 1000
            scheduleTick()
        }

        private fun scheduleTick() {
            handler?.postDelayed(tick, 1000L)
        }

        private fun removeTick() {
            // Nulling the handler also makes any later scheduleTick do nothing until start creates
            // a new one.
            handler?.removeCallbacks(tick)
            handler = null
        }

        fun start() {
            // Removing first keeps repeated start calls, which both onServiceConnected and
            // setConnectionState make, from running two loops that would add 2000 per second.
            removeTick()
            handler = Handler(Looper.getMainLooper())
            scheduleTick()
        }

        fun stop() {
            removeTick()
            // connectedTime keeps the elapsed value before the reset, for example 5000 after five
            // ticks.
            connectedTime = mTime
            mTime = 0
        }

        fun addCallback(callback: TimeListener) {
            // A listener already in the list is not added again, so one removeCallback undoes any
            // number of adds.
            callbacks.addIf(callback) {
                callback !in callbacks
            }
        }

        fun removeCallback(callback: TimeListener) {
            callbacks.remove(callback)
        }

        interface TimeListener {
            fun onTime(time: Long)
        }

    }

    @SuppressLint("StaticFieldLeak")
    private object ShadowSocks : BaseServerManager(), ShadowsocksConnection.Callback {

        /**
         * ShadowSocks registers itself with this connection in onAttach.
         */
        private val connection = ShadowsocksConnection(true)
        /**
         * Last state reported by the service; isRunning and isStopped read it, while the LiveData
         * state is set separately.
         */
        private var state: BaseService.State = BaseService.State.Idle
        /**
         * Assigned only in onAttach, so registerPermissionLauncher before bind throws because the
         * property is still uninitialized.
         */
        private lateinit var mSsPermissionLauncher: ActivityResultLauncher<Void?>
        /**
         * Handler for the next permission result; each registerPermissionLauncher call replaces
         * it.
         */
        private var callBack: ((Boolean) -> Unit)? = null

        override fun isRunning(): Boolean {
            return state == BaseService.State.Connected
        }

        override fun onServiceDisconnected() {
            setConnectionState(ConnectionState.STOPPED)
        }

        override fun isStopped(): Boolean {
            return state == BaseService.State.Stopped
        }

        // Stores the node as a profile, reusing the id of a profile with the same host and port.
        override fun saveNode(node: NodeData) {
            // Profile storage is touched here, so the main thread is rejected with an
            // IllegalStateException; doConnect calls this on the IO dispatcher.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                error("Can not call me on the main thread.")
            }
            val profile = node.toProfile()
            var profileId: Long? = null
            // With several profiles on the same host and port the last one's id wins; a null list
            // leads to a new profile.
            ProfileManager.getAllProfiles()?.forEach {
                if (it.host == profile.host && it.remotePort == profile.remotePort) {
                    profileId = it.id
                }
            }
            if (profileId == null) {
                ProfileManager.createProfile(profile)
            } else {
                profile.id = profileId!!
                ProfileManager.updateProfile(profile)
            }

        }

        override fun onStart() {
            // The 300 passed here is handed to the connection each time the bound lifecycle
            // reaches ON_START.
            connection.bandwidthTimeout = 300
        }

        override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
            // Only the stored state changes; the LiveData state and timer are left as they are.
            this.state = state
        }

        override fun onServiceConnected(service: IShadowsocksService) {
            // The service reports an ordinal, mapped through the enum's declaration order; a value
            // outside it throws.
            val state = BaseService.State.values()[service.getState()]
            this.state = state
            // Other states, such as Connecting or Idle, leave the LiveData and timer untouched.
            if (state == BaseService.State.Connected) {
                setConnectionState(ConnectionState.CONNECTED)
                ConnectionTimer.start()
            } else if (state == BaseService.State.Stopped) {
                setConnectionState(ConnectionState.STOPPED)
                ConnectionTimer.stop()
            }
        }

        override fun registerPermissionLauncher(handler: (Boolean) -> Unit): ActivityResultLauncher<Void?> {
            // The handler is only stored; it runs when the launcher registered in onAttach
            // delivers a result, which is negated before being passed on.
            callBack = handler
            return mSsPermissionLauncher
        }

        override fun onAttach() {
            // Runs only while a context is bound; that context must be a FragmentActivity or the
            // !! throws, and registerForActivityResult must run before the activity starts, which
            // holds when bind is called from onCreate.
            runWithContext { context ->
                connection.connect(context, this)
                mSsPermissionLauncher = (context as? FragmentActivity)?.registerForActivityResult(
                    StartService()
                ) { callBack?.invoke(!it) }!!
            }
        }

        private fun NodeData.toProfile(): Profile {
            return Profile(0, name, host, port, password, method)
        }

        /**
         * Returns the first profile matching host and port, or 0 when none matches or the list is
         * null.
         */
        private fun findProfileId(node: NodeData): Long {
            return ProfileManager.getAllProfiles()?.find {
                it.host == node.host && it.remotePort == node.port
            }?.id ?: 0L
        }

        override fun applyNode(node: NodeData?) {
            // A null node or an unmatched one leaves profile id 0 when the service starts.
            DataStore.profileId = node?.let(::findProfileId) ?: 0L
            Core.startService()
        }

        override fun onBinderDied() {
            // Disconnect needs the bound context, so without one this does nothing.
            runWithContext(connection::disconnect)
        }

        override fun onRelease() {
            onBinderDied()
        }

        override fun stopService() {
            Core.stopService()
        }

        override fun onAppCreate(app: Application) {
            Core.init(app, null)
        }

    }

    /**
     * Holds the context between bind and unbind; runWithContext does nothing while no context is
     * bound.
     */
    abstract class BaseServerManager : ServerController, LifecycleEventObserver {

        private var context: Context? = null

        protected fun runWithContext(receiver: (Context) -> Unit) {
            context?.let(receiver)
        }

        override fun unbind() {
            // onRelease runs before the context is cleared so the disconnect can still use it.
            onRelease()
            context = null
        }

        override fun bind(context: Context, lifecycleOwner: LifecycleOwner) {
            // The observer is added before onAttach so later ON_START and ON_DESTROY events reach
            // onStart and onDestroyed.
            lifecycleOwner.lifecycle.addObserver(this)
            this.context = context
            onAttach()
        }

        override fun stop() {
            // STOPPING also stops ConnectionTimer through setConnectionState before the service is
            // asked to stop.
            setConnectionState(ConnectionState.STOPPING)
            stopService()
        }

        /**
         * NodeData.empty() marks that no node was chosen; doConnect compares against it to pick a
         * random server.
         */
        private var currentNode: NodeData = NodeData.empty()

        override fun selectNode(newNode: NodeData) {
            setCurrentNode(newNode)
        }

        override val activeNode: NodeData get() {
            return currentNode
        }

        override fun observeState(
            lifecycleOwner: LifecycleOwner,
            receiver: (ConnectionState) -> Unit
        ) {
            stateLiveData.observe(lifecycleOwner, receiver::invoke)
        }

        override fun observeActiveNode(
            lifecycleOwner: LifecycleOwner,
            receiver: (NodeData) -> Unit
        ) {
            nodeLiveData.observe(lifecycleOwner, receiver::invoke)
        }

        override fun init(app: Application) {
            onAppCreate(app)
        }

        /**
         * Both are created on first use; setValue requires the main thread, which doConnect's
         * Dispatchers.Main launch provides.
         */
        private val stateLiveData by lazy { MutableLiveData<ConnectionState>() }
        private val nodeLiveData by lazy { MutableLiveData<NodeData>() }


        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    onStart()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    // The observer removes itself before onDestroyed, so a later bind must add it
                    // again.
                    source.lifecycle.removeObserver(this)
                    onDestroyed()
                }

                else -> {

                }
            }
        }

        private var lastConnectedNode = NodeData.empty()

        /**
         * Returns the node that was current when CONNECTED was last set, not one picked since.
         */
        override val selectedNode: NodeData get() {
            return lastConnectedNode
        }

        override fun connect(scope: CoroutineScope) {
            setConnectionState(ConnectionState.CONNECTING)
            doConnect(scope)
        }

        private fun doConnect(scope: CoroutineScope) {
            // Node choice, save and start run in order in one coroutine: saveNode finishes on IO
            // before applyNode runs back on Main, and random() throws if no allowed server exists.
            scope.launch(Dispatchers.Main) {
                val node = currentNode
                // Without a chosen node a random allowed server is used.
                setCurrentNode(if (node == NodeData.empty()) ServersRepository.getAllowedServers().random() else node)
                withContext(Dispatchers.IO) { saveNode(currentNode) }
                applyNode(currentNode)
            }
        }


        override fun setConnectionState(state: ConnectionState) {
            // State is posted first; CONNECTED then records the node and starts the timer,
            // STOPPING stops it, and other states change only the LiveData.
            postState(state)
            if (state == ConnectionState.CONNECTED) {
                lastConnectedNode = currentNode
                ConnectionTimer.start()
            } else if (state == ConnectionState.STOPPING) {
                ConnectionTimer.stop()
            }
        }

        private fun postState(state: ConnectionState) {
            stateLiveData.value = state
        }

        private fun setCurrentNode(node: NodeData) {
            currentNode = node
            // currentNode and nodeLiveData change together, so observers see each node choice.
            nodeLiveData.value = node
        }

        /**
         * Receives the node after doConnect has saved it as a profile.
         */
        protected abstract fun applyNode(node: NodeData?)

        /**
         * Called at the end of bind, with the context already stored.
         */
        protected open fun onAttach() {

        }

        /**
         * Called on each ON_START of the bound lifecycle.
         */
        protected open fun onStart() {

        }

        /**
         * Called by unbind while the context is still set.
         */
        protected open fun onRelease() {

        }

        protected abstract fun stopService()

        /**
         * Called on ON_DESTROY after the observer has been removed.
         */
        protected open fun onDestroyed() {

        }

        /**
         * Called from init with the application.
         */
        protected open fun onAppCreate(app: Application) {

        }


    }
}
