/*
 * Stores and queries BrowserHistoryEntry rows in the BrowserHistory table through Room. insert and
 * delete each run a prebuilt adapter inside their own transaction. searchHistory and get run
 * pooled read queries, map every column including the long systemTime, and order results by
 * largest systemTime first rather than by id. Cursors and statements are released in finally
 * blocks whether mapping succeeds or throws.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class BrowserHistoryDaoImpl implements BrowserHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BrowserHistoryEntry> __insertionAdapterOfBrowserHistoryEntry;

  private final EntityDeletionOrUpdateAdapter<BrowserHistoryEntry> __deletionAdapterOfBrowserHistoryEntry;

  public BrowserHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) stores a NULL id for an entry whose id is 0, and OR ABORT turns any constraint
    // violation into an exception. Placeholder 6 binds systemTime with bindLong and has no null
    // branch.
    this.__insertionAdapterOfBrowserHistoryEntry = new EntityInsertionAdapter<BrowserHistoryEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `BrowserHistory` (`id`,`title`,`host`,`iconUrl`,`url`,`systemTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BrowserHistoryEntry value) {
        statement.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getHost() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getHost());
        }
        if (value.getIconUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIconUrl());
        }
        if (value.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUrl());
        }
        statement.bindLong(6, value.getSystemTime());
      }
    };
    // Deletes by id only; every other field of the passed entry is ignored.
    this.__deletionAdapterOfBrowserHistoryEntry = new EntityDeletionOrUpdateAdapter<BrowserHistoryEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BrowserHistory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BrowserHistoryEntry value) {
        statement.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public List<BrowserHistoryEntry> searchHistory(final String search) {
    // The same text is bound to both placeholders, so it is matched as a substring of either title
    // or host. For search "news", a row with host news.example.org matches even if its title does
    // not, and the row with the largest systemTime comes first. A null search matches nothing.
    final String _sql = "SELECT * FROM BrowserHistory where title LIKE '%' || ? ||'%' OR host Like '%' || ? ||'%' order by systemTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Room throws here if the thread is inside a suspending transaction, where this blocking read
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once per query; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
      final List<BrowserHistoryEntry> _result = new ArrayList<BrowserHistoryEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BrowserHistoryEntry _item;
        _item = new BrowserHistoryEntry();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpHost;
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        _item.setHost(_tmpHost);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final long _tmpSystemTime;
        // systemTime is read with getLong, so values beyond the int range survive, while id is
        // read with getInt.
        _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
        _item.setSystemTime(_tmpSystemTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even if mapping throws; the
      // released statement must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rolls back if the adapter throws, because setTransactionSuccessful is reached only on success;
   * deleting an absent id changes nothing.
   */
  @Override
  public void delete(final BrowserHistoryEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBrowserHistoryEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A constraint failure from OR ABORT is passed on after endTransaction rolls the insert back.
   */
  @Override
  public void insert(final BrowserHistoryEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrowserHistoryEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every history row, largest systemTime first; an empty table gives an empty list.
   */
  @Override
  public List<BrowserHistoryEntry> get() {
    final String _sql = "SELECT * FROM BrowserHistory order by systemTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
      final List<BrowserHistoryEntry> _result = new ArrayList<BrowserHistoryEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BrowserHistoryEntry _item;
        _item = new BrowserHistoryEntry();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpHost;
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        _item.setHost(_tmpHost);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final long _tmpSystemTime;
        _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
        _item.setSystemTime(_tmpSystemTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
