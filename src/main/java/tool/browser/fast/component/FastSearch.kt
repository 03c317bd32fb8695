package tool.browser.fast.component

import adsetup.AdSetup
import android.app.Application
import api.ApiConfig
import com.google.android.gms.ads.c_2
import com.tencent.mmkv.MMKV
import java.util.Arrays
import logging.LogSettings
import placement.Placement
import platform.Platform
import platform.PlatformInit
import registry.PlacementRegistry
import storage.LocalStore
import tool.browser.fast.server.manager.ServerManager
import utils.ProcessUtils
import worker.BackgroundTasks

class FastSearch : Application() {

    override fun onCreate() {
        super.onCreate()
        ServerManager.instance.init(this)

        // The remaining setup only runs in the main process
        if (ProcessUtils.isMainProcess()) {
            LogSettings.setLevel(1)
            mSelf = this
            MMKV.initialize(this)
            LocalStore.load()
            PlatformInit.initialize(Platform, this)
            ApiConfig.init()
            AdSetup.applyConfiguration(c_2.a_2().b(Arrays.asList("")).a())
            PlacementRegistry.reset()
            listOf("").forEach { ite ->
                PlacementRegistry.register(Placement.build { setId(ite) })
            }
            BackgroundTasks.start()
        }
    }

    companion object Companion {

        private lateinit var mSelf: FastSearch

        fun getInstance(): FastSearch {
            return mSelf
        }
    }
}
