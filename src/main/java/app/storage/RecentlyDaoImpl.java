/*
 * Keeps RecentlyEntry rows in the `recently.db` table through Room and implements HistoryDao.
 * Entries are inserted, updated in place by id, looked up by their time value, or listed as the
 * four with the highest ids. Each write runs its adapter inside a transaction. Each read acquires
 * a pooled query, maps every column including the long time, and releases the cursor and statement
 * in finally.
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

public final class RecentlyDaoImpl implements HistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentlyEntry> __insertionAdapterOfRecentlyEntry;

  private final EntityDeletionOrUpdateAdapter<RecentlyEntry> __updateAdapterOfRecentlyEntry;

  public RecentlyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) stores a NULL id when the entry's id is 0, and placeholder 6 binds time with
    // bindLong. OR ABORT throws on any constraint violation.
    this.__insertionAdapterOfRecentlyEntry = new EntityInsertionAdapter<RecentlyEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `recently.db` (`id`,`title`,`host`,`iconUrl`,`url`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentlyEntry value) {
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
        statement.bindLong(6, value.getTime());
      }
    };
    // Rewrites every column of the row whose id equals the entry's id. Placeholders 1 and 7 both
    // take getId(), so the id itself stays the same. If no row has that id, nothing changes and no
    // error is raised.
    this.__updateAdapterOfRecentlyEntry = new EntityDeletionOrUpdateAdapter<RecentlyEntry>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `recently.db` SET `id` = ?,`title` = ?,`host` = ?,`iconUrl` = ?,`url` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RecentlyEntry value) {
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
        statement.bindLong(6, value.getTime());
        statement.bindLong(7, value.getId());
      }
    };
  }

  /**
   * Matches rows whose time equals the argument exactly. When several share it, order by id desc
   * with moveToFirst returns the one with the highest id; no match returns null.
   */
  @Override
  public RecentlyEntry findByTime(final long time) {
    final String _sql = "SELECT * FROM `recently.db` where time =? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, and a missing column throws before any mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final RecentlyEntry _result;
      if(_cursor.moveToFirst()) {
        _result = new RecentlyEntry();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpHost;
        _tmpHost = _cursor.getString(_cursorIndexOfHost);
        _result.setHost(_tmpHost);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _result.setIconUrl(_tmpIconUrl);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final long _tmpTime;
        // time is read with getLong, keeping its full 64-bit value.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The transaction commits only when handle returns normally. An update that aborts on a
   * constraint is rolled back and its exception is passed on.
   */
  @Override
  public void update(final RecentlyEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecentlyEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the insert adapter in its own transaction, which endTransaction rolls back if the insert
   * throws.
   */
  @Override
  public void insert(final RecentlyEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentlyEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecentlyEntry> get() {
    // limit 4 caps the result: with ten rows whose ids are 1 to 10, it returns ids 10, 9, 8 and 7
    // in that order. Fewer than four rows are all returned, and an empty table gives an empty
    // list.
    final String _sql = "SELECT * FROM `recently.db` order by id desc limit 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Sized from getCount, which the limit keeps at 4 or fewer.
      final List<RecentlyEntry> _result = new ArrayList<RecentlyEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentlyEntry _item;
        _item = new RecentlyEntry();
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
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
