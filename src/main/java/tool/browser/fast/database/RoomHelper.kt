package tool.browser.fast.database

import androidx.room.RoomDatabase
import app.storage.BookmarkDao
import app.storage.BrowserHistoryDao
import app.storage.HistoryDao
import app.storage.ReadListDao

/**
 * Each abstract property's DAO type differs from its name: historyDao is a BookmarkDao,
 * bookmarkDao a BrowserHistoryDao, searchDao a ReadListDao, configDao a HistoryDao.
 */
abstract class RoomHelper : RoomDatabase() {
    abstract val historyDao: BookmarkDao
    abstract val bookmarkDao: BrowserHistoryDao
    abstract val searchDao: ReadListDao
    abstract val configDao: HistoryDao

    companion object {
        /**
         * The database is built once, on first access of any DAO getter, by RoomHelperFactory;
         * later calls reuse that instance.
         */
        val instance by lazy(RoomHelperFactory)
        private val currentDatabase get() = instance
        val historyDao get() = currentDatabase.historyDao
        val bookmarkDao get() = currentDatabase.bookmarkDao
        val searchDao get() = currentDatabase.searchDao
        val configDao get() = currentDatabase.configDao
    }
}
