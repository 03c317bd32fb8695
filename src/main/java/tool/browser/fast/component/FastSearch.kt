/*
 * Application entry point. ServerManager is initialised in every process, while the rest of the
 * setup runs only in the main process: storage, Firebase, API config, ad configuration and
 * placements. That branch also keeps a static handle to the application.
 */
package tool.browser.fast.component

import android.app.Application
import api.ApiConfig
import app.ad.AdBackgroundTask
import com.blankj.utilcode.util.ProcessUtils
import com.drake.brv.utils.BRV
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.tencent.mmkv.MMKV
import java.util.Arrays
import placement.Placement
import registry.PlacementRegistry
import storage.LocalStore
import tool.browser.fast.server.manager.ServerManager

class FastSearch : Application() {

    override fun onCreate() {
        super.onCreate()
        ServerManager.manager.init(this)

        // The remaining setup only runs in the main process
        if (ProcessUtils.isMainProcess()) {
            BRV.modelId = 1
            mSelf = this
            MMKV.initialize(this)
            LocalStore.load()
            Firebase.initialize(this)
            ApiConfig.init()
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("")).build())
            // Clearing the registry first means each run of onCreate starts from an empty set
            // before placements are registered.
            PlacementRegistry.reset()
            listOf("").forEach { id ->
                PlacementRegistry.register(Placement.build { setId(id) })
            }
            AdBackgroundTask.registerCallbacks()
        }
    }

    companion object {

        /**
         * Assigned only in the main-process branch of onCreate, so reading it before then, or in
         * another process, throws UninitializedPropertyAccessException.
         */
        private lateinit var mSelf: FastSearch

        fun getInstance(): FastSearch {
            return mSelf
        }

        @get:JvmName("instance")
        val instance: FastSearch
            get() = mSelf
    }
}
