/*
 * Declares the Room database with its four DAOs and exposes one lazily built shared instance whose
 * DAOs are reached through companion properties of the same names.
 */
package tool.browser.fast.database

import androidx.room.RoomDatabase
import app.storage.BookmarkDao
import app.storage.BrowserHistoryDao
import app.storage.HistoryDao
import app.storage.ReadListDao

/**
 * recentlyDao, the recently opened table's DAO, has the type HistoryDao.
 */
abstract class RoomHelper : RoomDatabase() {
    abstract val bookmarkDao: BookmarkDao
    abstract val historyDao: BrowserHistoryDao
    abstract val readListDao: ReadListDao
    abstract val recentlyDao: HistoryDao

    companion object {
        /**
         * The first read calls RoomHelperFactory to build the database; lazy's default
         * synchronized mode makes every later read, from any thread, return that same object.
         */
        val instance by lazy(RoomHelperFactory)
        private val currentDatabase get() = instance
        val bookmarkDao get() = currentDatabase.bookmarkDao
        val historyDao get() = currentDatabase.historyDao
        val readListDao get() = currentDatabase.readListDao
        val recentlyDao get() = currentDatabase.recentlyDao
    }
}
