package tool.browser.fast.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import h1.f_2;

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

/**
 * Room database implementation for four tables; the field names and the getter names do not match
 * the DAO types they hold, so go by the type when changing a getter.
 */
public final class RoomHelper_Impl extends RoomHelper {
  /**
   * Each DAO field is volatile so the double-checked creation in the getters publishes a fully
   * built instance to other threads.
   */
  private volatile BrowserHistoryDao readListDao;

  private volatile BookmarkDao bookmarkDao;

  private volatile ReadListDao recentlyOpenDao;

  private volatile HistoryDao historyDao;

  @Override
  protected InvalidationTracker e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names passed here must match the CREATE TABLE names exactly, including the ".db"
    // suffix, or change notifications for that table are never delivered.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BrowserHistory", "bookmark.db", "read_list.db", "recently.db");
  }

  @Override
  protected i1.c_2 f(DatabaseConfiguration configuration) {
    // Delegate version 1 and the identity hash below must match the hash written into
    // room_master_table; changing any schema here without updating both makes the open check fail.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(i1.b_2 _db) {
        _db.K1("CREATE TABLE IF NOT EXISTS `BrowserHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `host` TEXT, `iconUrl` TEXT, `url` TEXT, `systemTime` INTEGER NOT NULL)");
        _db.K1("CREATE TABLE IF NOT EXISTS `bookmark.db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `host` TEXT, `iconUrl` TEXT, `url` TEXT)");
        _db.K1("CREATE TABLE IF NOT EXISTS `read_list.db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `host` TEXT, `iconUrl` TEXT, `url` TEXT)");
        _db.K1("CREATE TABLE IF NOT EXISTS `recently.db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `host` TEXT, `iconUrl` TEXT, `url` TEXT, `time` INTEGER NOT NULL)");
        // room_master_table holds one row with id 42 whose hash is compared on later opens to
        // detect a schema that no longer matches this code.
        _db.K1("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.K1("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f985ed7849ee0ad010b810a7464947cd')");
      }

      @Override
      public void b(i1.b_2 _db) {
        // Drops every app table before the callbacks run, so any data in them is lost when this
        // path is taken.
        _db.K1("DROP TABLE IF EXISTS `BrowserHistory`");
        _db.K1("DROP TABLE IF EXISTS `bookmark.db`");
        _db.K1("DROP TABLE IF EXISTS `read_list.db`");
        _db.K1("DROP TABLE IF EXISTS `recently.db`");
        // g holds optional callbacks and may be null, so each loop checks it before iterating; the
        // size is read once before the loop.
        if (RoomHelper_Impl.this.g != null) {
          for (int _i = 0, _size = RoomHelper_Impl.this.g.size(); _i < _size; _i++) {
            RoomHelper_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(i1.b_2 _db) {
        if (RoomHelper_Impl.this.g != null) {
          for (int _i = 0, _size = RoomHelper_Impl.this.g.size(); _i < _size; _i++) {
            RoomHelper_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(i1.b_2 _db) {
        // Stores the opened database before m runs and before callbacks are notified, so code
        // running in those steps sees the open handle.
        RoomHelper_Impl.this.a_5 = _db;
        RoomHelper_Impl.this.m(_db);
        if (RoomHelper_Impl.this.g != null) {
          for (int _i = 0, _size = RoomHelper_Impl.this.g.size(); _i < _size; _i++) {
            RoomHelper_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(i1.b_2 _db) {
        h1.c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(i1.b_2 _db) {
        // Expected column layout for BrowserHistory; each entry must agree with its CREATE TABLE
        // statement, e.g. id is INTEGER, not null and primary key position 1, while systemTime is
        // INTEGER and not null with no key position.
        final HashMap<String, f_2.a_2> _columnsBrowserHistory = new HashMap<String, f_2.a_2>(6);
        _columnsBrowserHistory.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBrowserHistory.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsBrowserHistory.put("host", new f_2.a_2("host", "TEXT", false, 0, null, 1));
        _columnsBrowserHistory.put("iconUrl", new f_2.a_2("iconUrl", "TEXT", false, 0, null, 1));
        _columnsBrowserHistory.put("url", new f_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsBrowserHistory.put("systemTime", new f_2.a_2("systemTime", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysBrowserHistory = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesBrowserHistory = new HashSet<f_2.d_2>(0);
        final f_2 _infoBrowserHistory = new f_2("BrowserHistory", _columnsBrowserHistory, _foreignKeysBrowserHistory, _indicesBrowserHistory);
        // Reads the actual schema from the open database; any difference in columns, keys or
        // indices makes validation fail with both descriptions in the message.
        final f_2 _existingBrowserHistory = f_2.a(_db, "BrowserHistory");
        // Tables are checked in order and the first mismatch returns at once, so later tables are
        // not reported in the same message.
        if (!_infoBrowserHistory.equals(_existingBrowserHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "BrowserHistory(tool.browser.fast.database.BrowserHistory).\n"
                  + " Expected:\n" + _infoBrowserHistory + "\n"
                  + " Found:\n" + _existingBrowserHistory);
        }
        // bookmark.db, read_list.db and recently.db share the same five columns; recently.db adds
        // a not-null INTEGER time column, giving six.
        final HashMap<String, f_2.a_2> _columnsBookmarkDB = new HashMap<String, f_2.a_2>(5);
        _columnsBookmarkDB.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBookmarkDB.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsBookmarkDB.put("host", new f_2.a_2("host", "TEXT", false, 0, null, 1));
        _columnsBookmarkDB.put("iconUrl", new f_2.a_2("iconUrl", "TEXT", false, 0, null, 1));
        _columnsBookmarkDB.put("url", new f_2.a_2("url", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysBookmarkDB = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesBookmarkDB = new HashSet<f_2.d_2>(0);
        final f_2 _infoBookmarkDB = new f_2("bookmark.db", _columnsBookmarkDB, _foreignKeysBookmarkDB, _indicesBookmarkDB);
        final f_2 _existingBookmarkDB = f_2.a(_db, "bookmark.db");
        if (!_infoBookmarkDB.equals(_existingBookmarkDB)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmark.db(tool.browser.fast.database.BookmarkDB).\n"
                  + " Expected:\n" + _infoBookmarkDB + "\n"
                  + " Found:\n" + _existingBookmarkDB);
        }
        final HashMap<String, f_2.a_2> _columnsReadListDB = new HashMap<String, f_2.a_2>(5);
        _columnsReadListDB.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsReadListDB.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsReadListDB.put("host", new f_2.a_2("host", "TEXT", false, 0, null, 1));
        _columnsReadListDB.put("iconUrl", new f_2.a_2("iconUrl", "TEXT", false, 0, null, 1));
        _columnsReadListDB.put("url", new f_2.a_2("url", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysReadListDB = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesReadListDB = new HashSet<f_2.d_2>(0);
        final f_2 _infoReadListDB = new f_2("read_list.db", _columnsReadListDB, _foreignKeysReadListDB, _indicesReadListDB);
        final f_2 _existingReadListDB = f_2.a(_db, "read_list.db");
        if (!_infoReadListDB.equals(_existingReadListDB)) {
          return new RoomOpenHelper.ValidationResult(false, "read_list.db(tool.browser.fast.database.ReadListDB).\n"
                  + " Expected:\n" + _infoReadListDB + "\n"
                  + " Found:\n" + _existingReadListDB);
        }
        final HashMap<String, f_2.a_2> _columnsRecentlyOpenedDB = new HashMap<String, f_2.a_2>(6);
        _columnsRecentlyOpenedDB.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRecentlyOpenedDB.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsRecentlyOpenedDB.put("host", new f_2.a_2("host", "TEXT", false, 0, null, 1));
        _columnsRecentlyOpenedDB.put("iconUrl", new f_2.a_2("iconUrl", "TEXT", false, 0, null, 1));
        _columnsRecentlyOpenedDB.put("url", new f_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsRecentlyOpenedDB.put("time", new f_2.a_2("time", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysRecentlyOpenedDB = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesRecentlyOpenedDB = new HashSet<f_2.d_2>(0);
        final f_2 _infoRecentlyOpenedDB = new f_2("recently.db", _columnsRecentlyOpenedDB, _foreignKeysRecentlyOpenedDB, _indicesRecentlyOpenedDB);
        final f_2 _existingRecentlyOpenedDB = f_2.a(_db, "recently.db");
        if (!_infoRecentlyOpenedDB.equals(_existingRecentlyOpenedDB)) {
          return new RoomOpenHelper.ValidationResult(false, "recently.db(tool.browser.fast.database.RecentlyOpenedDB).\n"
                  + " Expected:\n" + _infoRecentlyOpenedDB + "\n"
                  + " Found:\n" + _existingRecentlyOpenedDB);
        }
        // All four tables matched their expected schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void e(i1.b_2 _db) {
      }
    }, "f985ed7849ee0ad010b810a7464947cd", "99c966abf6c1476b7e366fbb4fd03f1e");
    // Builds the SQLite open configuration from the Room configuration and wires in the open
    // callback above, which runs creation, validation and open steps.
    final i1.c_2.b_2 _sqliteConfig = i1.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final i1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public BookmarkDao getHistoryDao() {
    // Double-checked lazy creation: the unlocked read skips synchronization once the DAO exists,
    // and the second check under the lock stops two threads from each creating one.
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
  public BrowserHistoryDao getBookmarkDao() {
    // Same lazy pattern; this getter returns the history DAO despite its name and field name.
    if (readListDao != null) {
      return readListDao;
    } else {
      synchronized(this) {
        if(readListDao == null) {
          readListDao = new BrowserHistoryDaoImpl(this);
        }
        return readListDao;
      }
    }
  }

  @Override
  public ReadListDao getSearchDao() {
    // Same lazy pattern; returns the read list DAO held in a field named for the recently opened
    // table.
    if (recentlyOpenDao != null) {
      return recentlyOpenDao;
    } else {
      synchronized(this) {
        if(recentlyOpenDao == null) {
          recentlyOpenDao = new ReadListDaoImpl(this);
        }
        return recentlyOpenDao;
      }
    }
  }

  @Override
  public HistoryDao getConfigDao() {
    // Same lazy pattern; the HistoryDao here is backed by RecentlyDaoImpl.
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new RecentlyDaoImpl(this);
        }
        return historyDao;
      }
    }
  }
}
