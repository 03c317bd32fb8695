package tool.browser.fast.component

import adutil.AdStats
import com.drake.brv.utils.BRV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import servers.ServersRepository

@RunWith(RobolectricTestRunner::class)
class FastSearchTest {

    /** The Application from the manifest has run onCreate: each start call has left its mark. */
    @Test
    fun appStartRunsEveryInitCall() {
        // Each check below holds only if the matching start call has run: BRV's model id set to 1.
        assertEquals(1, BRV.modelId)
        // The server repository has its four allowed servers.
        assertEquals(4, ServersRepository.getAllowedServers().size)
        // Ads are left enabled.
        assertFalse(AdStats.isAdDisabled())
    }
}
