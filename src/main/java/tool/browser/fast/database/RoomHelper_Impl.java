/*
 * Room database implementation backing four tables, BrowserHistory, bookmark.db, read_list.db and
 * recently.db; the dotted names are table names inside one database. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates the tables and a master-hash row on first open, drops them
 * on destructive migration, and on open checks each table's columns against an expected TableInfo.
 * createInvalidationTracker watches the same four names, and clearAllTables empties them in one
 * transaction. Each DAO getter lazily builds one DAO per database instance through double-checked
 * locking over a volatile field.
 */
package tool.browser.fast.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.storage.BookmarkDao;
import app.storage.BookmarkDaoImpl;
import app.storage.BrowserHistoryDao;
import app.storage.BrowserHistoryDaoImpl;
import app.storage.HistoryDao;
import app.storage.ReadListDao;
import app.storage.ReadListDaoImpl;
import app.storage.RecentlyDaoImpl;

public final class RoomHelper_Impl extends RoomHelper {
  /**
   * Each DAO field stays null until its getter first runs, then holds a single instance for this
   * database. volatile makes the unsynchronized first read in the getters see a fully built DAO
   * published by another thread.
   */
  private volatile BrowserHistoryDao historyDao;

  private volatile BookmarkDao bookmarkDao;

  private volatile ReadListDao readListDao;

  /**
   * Declared as HistoryDao but filled by getRecentlyDao with a RecentlyDaoImpl.
   */
  private volatile HistoryDao recentlyDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here declares FTS shadow tables and no database views are
    // declared, so the tracker watches only the four listed table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must be spelled as in the CREATE TABLE statements below, dots included, since
    // the tracker refers to tables by name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BrowserHistory", "bookmark.db", "read_list.db", "recently.db");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The first string after the delegate is the identity hash,
    // the same literal that createAllTables writes into room_master_table. RoomOpenHelper compares
    // the stored value with it when opening an existing database, so the two must be changed
    // together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Backticks are required because an unquoted dotted name would be read as schema.table.
        // Column types and NOT NULL flags here must agree with the TableInfo columns in
        // onValidateSchema, or validation fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BrowserHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `host` TEXT, `iconUrl` TEXT, `url` TEXT, `systemTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark.db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `host` TEXT, `iconUrl` TEXT, `url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_list.db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `host` TEXT, `iconUrl` TEXT, `url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recently.db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `host` TEXT, `iconUrl` TEXT, `url` TEXT, `time` INTEGER NOT NULL)");
        // The master table holds one row at a fixed id, and INSERT OR REPLACE overwrites that row
        // rather than adding a second one when run again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f985ed7849ee0ad010b810a7464947cd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four data tables are dropped; room_master_table stays. Callbacks hear
        // onDestructiveMigration after the drops, so they see the emptied schema.
        _db.execSQL("DROP TABLE IF EXISTS `BrowserHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmark.db`");
        _db.execSQL("DROP TABLE IF EXISTS `read_list.db`");
        _db.execSQL("DROP TABLE IF EXISTS `recently.db`");
        // mCallbacks is null when no callbacks were registered; its size is read once before
        // iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialised and before
        // callbacks run, so both work with the database just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step to clear FTS sync triggers, although this schema declares
        // no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: build the expected TableInfo, read the live one with
        // TableInfo.read, and return the first mismatch with both printed. Column arguments are
        // name, type, not-null, primary-key position and default. For example, id is INTEGER, not
        // null, at primary-key position 1, while title is nullable TEXT at position 0, matching
        // the CREATE TABLE text above.
        final HashMap<String, TableInfo.Column> _columnsBrowserHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsBrowserHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowserHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowserHistory.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowserHistory.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowserHistory.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // systemTime is marked not null because the create statement declares it INTEGER NOT NULL;
        // changing either side alone makes the comparison fail.
        _columnsBrowserHistory.put("systemTime", new TableInfo.Column("systemTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowserHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowserHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowserHistory = new TableInfo("BrowserHistory", _columnsBrowserHistory, _foreignKeysBrowserHistory, _indicesBrowserHistory);
        final TableInfo _existingBrowserHistory = TableInfo.read(_db, "BrowserHistory");
        // TableInfo.equals compares columns, foreign keys and indices. Validation stops at the
        // first table that differs, so later tables are not reported.
        if (!_infoBrowserHistory.equals(_existingBrowserHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "BrowserHistory(tool.browser.fast.database.BrowserHistory).\n"
                  + " Expected:\n" + _infoBrowserHistory + "\n"
                  + " Found:\n" + _existingBrowserHistory);
        }
        // The same columns as BrowserHistory minus systemTime, hence capacity 5.
        final HashMap<String, TableInfo.Column> _columnsBookmarkDB = new HashMap<String, TableInfo.Column>(5);
        _columnsBookmarkDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkDB.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkDB.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkDB.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkDB.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkDB = new TableInfo("bookmark.db", _columnsBookmarkDB, _foreignKeysBookmarkDB, _indicesBookmarkDB);
        final TableInfo _existingBookmarkDB = TableInfo.read(_db, "bookmark.db");
        if (!_infoBookmarkDB.equals(_existingBookmarkDB)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmark.db(tool.browser.fast.database.BookmarkDB).\n"
                  + " Expected:\n" + _infoBookmarkDB + "\n"
                  + " Found:\n" + _existingBookmarkDB);
        }
        final HashMap<String, TableInfo.Column> _columnsReadListDB = new HashMap<String, TableInfo.Column>(5);
        _columnsReadListDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListDB.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListDB.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListDB.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadListDB.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadListDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadListDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadListDB = new TableInfo("read_list.db", _columnsReadListDB, _foreignKeysReadListDB, _indicesReadListDB);
        final TableInfo _existingReadListDB = TableInfo.read(_db, "read_list.db");
        if (!_infoReadListDB.equals(_existingReadListDB)) {
          return new RoomOpenHelper.ValidationResult(false, "read_list.db(tool.browser.fast.database.ReadListDB).\n"
                  + " Expected:\n" + _infoReadListDB + "\n"
                  + " Found:\n" + _existingReadListDB);
        }
        // recently.db has a not-null INTEGER time column where BrowserHistory has systemTime.
        final HashMap<String, TableInfo.Column> _columnsRecentlyOpenedDB = new HashMap<String, TableInfo.Column>(6);
        _columnsRecentlyOpenedDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyOpenedDB.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyOpenedDB.put("host", new TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyOpenedDB.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyOpenedDB.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyOpenedDB.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyOpenedDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyOpenedDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyOpenedDB = new TableInfo("recently.db", _columnsRecentlyOpenedDB, _foreignKeysRecentlyOpenedDB, _indicesRecentlyOpenedDB);
        final TableInfo _existingRecentlyOpenedDB = TableInfo.read(_db, "recently.db");
        if (!_infoRecentlyOpenedDB.equals(_existingRecentlyOpenedDB)) {
          return new RoomOpenHelper.ValidationResult(false, "recently.db(tool.browser.fast.database.RecentlyOpenedDB).\n"
                  + " Expected:\n" + _infoRecentlyOpenedDB + "\n"
                  + " Found:\n" + _existingRecentlyOpenedDB);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "f985ed7849ee0ad010b810a7464947cd", "99c966abf6c1476b7e366fbb4fd03f1e");
    // The SQLite helper takes the database name from the Room configuration plus this callback,
    // and the factory from the same configuration builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls all
      // four back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BrowserHistory`");
      _db.execSQL("DELETE FROM `bookmark.db`");
      _db.execSQL("DELETE FROM `read_list.db`");
      _db.execSQL("DELETE FROM `recently.db`");
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is ended even after a failure, before the checkpoint
      // and VACUUM run.
      super.endTransaction();
      // The checkpoint is run only for its effect, so its cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the first read needs no lock, and under synchronized(this) the field
   * is read again, so two threads racing past the first check still create only one
   * BookmarkDaoImpl.
   */
  @Override
  public BookmarkDao getBookmarkDao() {
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      synchronized(this) {
        if(bookmarkDao == null) {
          bookmarkDao = new BookmarkDaoImpl(this);
        }
        return bookmarkDao;
      }
    }
  }

  @Override
  public BrowserHistoryDao getHistoryDao() {
    // Same lazy pattern.
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new BrowserHistoryDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  @Override
  public ReadListDao getReadListDao() {
    // Same lazy pattern.
    if (readListDao != null) {
      return readListDao;
    } else {
      synchronized(this) {
        if(readListDao == null) {
          readListDao = new ReadListDaoImpl(this);
        }
        return readListDao;
      }
    }
  }

  /**
   * Returns the HistoryDao type, backed by a RecentlyDaoImpl created on first call with the same
   * locking as the other getters.
   */
  @Override
  public HistoryDao getRecentlyDao() {
    if (recentlyDao != null) {
      return recentlyDao;
    } else {
      synchronized(this) {
        if(recentlyDao == null) {
          recentlyDao = new RecentlyDaoImpl(this);
        }
        return recentlyDao;
      }
    }
  }
}
