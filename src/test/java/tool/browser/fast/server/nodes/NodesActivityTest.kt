/*
 * Opens the node list from the VPN home's secondary button, checks its rows and check marks, picks
 * a node and presses Connect, then checks that the home shows that node. The home comes from
 * openHome with no node chosen, so Default starts checked, and closeHome disconnects and destroys
 * it at the end.
 */
package tool.browser.fast.server.nodes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fastsearch.supertool.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tool.browser.fast.idle
import tool.browser.fast.main.closeHome
import tool.browser.fast.main.image
import tool.browser.fast.main.openHome
import tool.browser.fast.main.text

/** Job 19: the node list opened from the VPN home; Connect makes the picked node the home page's node. */
@RunWith(RobolectricTestRunner::class)
class NodesActivityTest {

    @Test
    fun pickShowsConnectAndConnectSetsHomeNode() {
        val home = openHome()
        home.get().findViewById<View>(R.id.btn_secondary)!!.performClick()
        idle()
        // Built from the intent the home's button started.
        val nodes = Robolectric.buildActivity(NodesActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        idle()
        val list = nodes.get().findViewById<RecyclerView>(R.id.rv_nodes)!!
        // A lambda, so each call reads the children as they are after a rebind.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        assertEquals(listOf("Default", "Canada", "United Kingdom", "Japan", "United States"),
            rows().map { ((it as ViewGroup).getChildAt(1) as TextView).text.toString() })
        // Default is checked because the home has no node chosen.
        assertEquals(R.mipmap.ic_node_chcked, rows()[0].image(R.id.iv_check))
        val connect = nodes.get().findViewById<View>(R.id.btn_connect)!!
        // Hidden until another node is picked; INVISIBLE still keeps its space in the layout.
        assertEquals(View.INVISIBLE, connect.visibility)

        // Row 3 is Japan.
        rows()[3].performClick()
        idle()
        assertEquals(View.VISIBLE, connect.visibility)
        // The check mark moves from Default to Japan.
        assertEquals(listOf(R.mipmap.ic_node_default, R.mipmap.ic_node_chcked), listOf(0, 3).map { rows()[it].image(R.id.iv_check) })
        connect.performClick()
        idle()
        assertTrue(nodes.get().isFinishing)
        // Connect closes the list and sets the home's node name and flag image.
        assertEquals("Japan", home.get().text(R.id.tv_footer))
        assertEquals(R.mipmap.japan, home.get().image(R.id.iv_cover))
        nodes.pause().stop().destroy()
        // The node list is destroyed before the home is closed.
        closeHome(home)
    }
}
