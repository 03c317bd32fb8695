/*
 * Connects from the VPN home through tapAndAwait, builds ResultActivity from the intent the home
 * then started, and checks the connected status, icon, node image and ticking timer. The home
 * starts with no node, so connecting picks a server and the cover is no longer the generic server
 * image.
 */
package tool.browser.fast.server.result

import com.fastsearch.supertool.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tool.browser.fast.idle
import tool.browser.fast.main.closeHome
import tool.browser.fast.main.image
import tool.browser.fast.main.openHome
import tool.browser.fast.main.tapAndAwait
import tool.browser.fast.main.text

/** Job 20: the result page the VPN home opens after connecting; its time ticks while connected. */
@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {

    @Test
    fun connectedResultShowsNodeAndTicks() {
        val home = openHome()
        // tapAndAwait returns once the home shows Connected and has started the result page; that
        // intent builds the page.
        val result = Robolectric.buildActivity(ResultActivity::class.java, tapAndAwait(home.get(), "Connected")).setup()
        idle()
        val page = result.get()
        assertEquals("Connected succeeded", page.text(R.id.tv_status))
        assertEquals(R.mipmap.result_connected, page.image(R.id.iv_icon))
        assertEquals(home.get().image(R.id.iv_cover), page.image(R.id.iv_cover))
        assertNotEquals(R.mipmap.ic_server, page.image(R.id.iv_cover))
        // Two seconds of looper time move the timer to 00:00:02.
        idle(2000)
        assertEquals("00:00:02", page.text(R.id.tv_subtitle))
        result.pause().stop().destroy()
        // closeHome disconnects first, since the VPN is still connected.
        closeHome(home)
    }
}
