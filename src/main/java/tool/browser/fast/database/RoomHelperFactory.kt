/*
 * Builds the database file named browser_history for RoomHelper's lazy instance, using the
 * application object as the context.
 */
package tool.browser.fast.database

import androidx.room.Room
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tool.browser.fast.component.FastSearch

internal object RoomHelperFactory : () -> RoomHelper {
    override fun invoke(): RoomHelper {
        return Room.databaseBuilder(FastSearch.instance, RoomHelper::class.java, "browser_history").also {
            it.allowMainThreadQueries()
            // Any version mismatch, upgrade or downgrade, drops and rebuilds all tables instead of
            // throwing, so stored rows are lost.
            it.fallbackToDestructiveMigration()
            it.fallbackToDestructiveMigrationOnDowngrade()
            // Each query runnable runs in its own coroutine on the default dispatcher.
            it.setQueryExecutor(::runInCoroutine)
        }.build()
    }
}

// Runs database work handed to the builder's executor in a global coroutine.
private fun runInCoroutine(runnable: Runnable) {
    GlobalScope.launch { runnable.run() }
}
