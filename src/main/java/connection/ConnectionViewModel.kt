package connection

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.model.BaseViewModel
import servers.NodeData

/** The result page: connected or not, the connected time and the node. */
class ConnectionViewModel : BaseViewModel() {
    val connected = MutableLiveData<Boolean>()
    val timeValue = MutableLiveData<Long>()
    val currentItem = MutableLiveData<NodeData>()

    /**
     * The connect button only closes the page.
     */
    fun onConnectClick(v: View) = finish(v)
}
