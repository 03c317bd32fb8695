/*
 * Tests the VPN home screen in MainActivity, built by openHome with no node chosen and closed by
 * closeHome, which disconnects first if still connected. Taps go through the shared tap helper,
 * which answers the system permission request, and awaitResult polls until the status text shows a
 * state and a result page has been started. states() listens to the description text so
 * short-lived labels are recorded, and also notes whether the loading animation was playing at
 * each change.
 */
package tool.browser.fast.main

import android.app.Activity
import android.net.VpnService
import android.view.View
import com.fastsearch.supertool.R
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import servers.ServersRepository
import tool.browser.fast.idle
import tool.browser.fast.server.manager.ServerManager
import tool.browser.fast.server.result.ResultActivity

/** Jobs 16-18: the VPN home, connect and disconnect, through the engine stand-in. */
@RunWith(RobolectricTestRunner::class)
class VpnHomeTest {
    /**
     * A property initializer, and JUnit makes a new instance for each test, so every test gets its
     * own home.
     */
    private val home = openHome()
    /**
     * A getter, so each use reads the activity held by the controller.
     */
    private val page get() = home.get()

    @After
    fun close() = closeHome(home)

    @Test
    fun homeShowsStateNodeTimeAndAsksPermission() {
        // At start: status Connect, node name Default, timer at zero.
        assertEquals(listOf("Connect", "Default", "00:00:00"), listOf(R.id.tv_description, R.id.tv_footer, R.id.tv_subtitle).map(page::text))
        // With no node chosen the cover shows the generic server image.
        assertEquals(R.mipmap.ic_server, page.image(R.id.iv_cover))
        // The first tap, with no permission granted, asks the system for VPN consent.
        page.findViewById<View>(R.id.anim_loading)!!.performClick()
        idle()
        // filterEquals compares action, data, type, component and categories, not extras, with the
        // intent VpnService.prepare returns.
        assertTrue(shadowOf(page).nextStartedActivityForResult.intent.filterEquals(VpnService.prepare(page)))
        // No answer has been given, so the status does not change.
        assertEquals("Connect", page.text(R.id.tv_description))
    }

    @Test
    fun connectWithNoNodePicksRandomServerThenConnectedTimerAndResult() {
        // Attached before the tap so every label change from it on is recorded.
        val states = page.states()
        tap(page)
        val result = awaitResult(page, "Connected")
        // Connecting appears while the animation plays, Connected once it has stopped.
        assertEquals(listOf("Connecting playing", "Connected still"), states)
        assertEquals(ResultActivity::class.java.name, result.component!!.className)
        assertTrue(result.getBooleanExtra("result", false))
        // The empty node is replaced by one of the allowed servers, whose name the footer shows.
        assertTrue(page.text(R.id.tv_footer) in ServersRepository.getAllowedServers().map { it.name })
        assertTrue(page.findViewById<View>(R.id.btn_primary)!!.isEnabled)
        // Two seconds of looper time move the connected timer to 00:00:02.
        idle(2000)
        assertEquals("00:00:02", page.text(R.id.tv_subtitle))
    }

    @Test
    fun disconnectStopsAndResultShowsConnectedTime() {
        tapAndAwait(page, "Connected")
        // The connected node's image, compared later with the result page's cover.
        val flag = page.image(R.id.iv_cover)
        // Stays connected for 3 s, the time the result page must then report.
        idle(3000)
        val states = page.states()
        // Tapping while connected disconnects and starts the result page again.
        val intent = tapAndAwait(page, "Connect")
        assertEquals(listOf("Disconnecting playing", "Connect still"), states)
        assertFalse(intent.getBooleanExtra("result", true))
        // The home timer resets to zero on disconnect.
        assertEquals("00:00:00", page.text(R.id.tv_subtitle))
        val result = Robolectric.buildActivity(ResultActivity::class.java, intent).setup()
        idle(2000)
        // The result page shows the 3 s connected time from the earlier idle(3000), not a fresh
        // count.
        assertEquals(listOf("Disconnected succeeded", "00:00:03"), listOf(R.id.tv_status, R.id.tv_subtitle).map(result.get()::text))
        // The disconnect icon, and the same node image the home showed while connected.
        assertEquals(listOf(R.mipmap.result_disconnect, flag), listOf(R.id.iv_icon, R.id.iv_cover).map(result.get()::image))
        result.pause().stop().destroy()
    }

    /** A refused permission leaves the VPN off; one the system already gave connects without asking. */
    @Test
    fun permissionRefusedDoesNothingAlreadyGrantedConnects() {
        // Answers the permission request with RESULT_CANCELED instead of the default RESULT_OK.
        tap(page, Activity.RESULT_CANCELED)
        idle(1000)
        assertEquals("Connect", page.text(R.id.tv_description))
        assertTrue(page.findViewById<View>(R.id.btn_primary)!!.isEnabled)
        assertNull(shadowOf(page).nextStartedActivity.component) // the permission request, and no result page
        assertNull(shadowOf(page).nextStartedActivity)
        // A null prepare result means permission is already held, so the next tap starts
        // connecting without asking.
        ShadowVpnService.setPrepareResult(null)
        page.findViewById<View>(R.id.btn_primary)!!.performClick()
        awaitResult(page, "Connected")
        // awaitResult has taken the result page's intent, and nothing else was started, so no
        // permission request was made.
        assertNull(shadowOf(page).nextStartedActivity)
    }

    /** Each picked node connects with its own profile; connecting to one again reuses its profile. */
    @Test
    fun pickedNodeConnectsWithItsOwnProfileReusedOnReconnect() {
        // For each name: choose that node, connect, check that the profile DataStore points at
        // carries its host, disconnect, and record how many profiles exist.
        val sizes = listOf("Canada", "Japan", "Japan").map { name ->
            val node = ServersRepository.servers.first { it.name == name }
            ServerManager.manager.selectNode(node)
            tapAndAwait(page, "Connected")
            assertEquals(node.host, ProfileManager.getAllProfiles()!!.single { it.id == DataStore.profileId }.host)
            tapAndAwait(page, "Connect")
            ProfileManager.getAllProfiles()!!.size
        }
        // The second Japan round adds no profile, so the counts after rounds two and three match.
        assertEquals(sizes[1], sizes[2])
    }
}
