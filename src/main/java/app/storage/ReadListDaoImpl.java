/*
 * Persists ReadListEntry rows in the `read_list.db` table through Room. The constructor prepares
 * insert and delete adapters, and insert and delete each wrap theirs in a transaction.
 * searchReadList, findByUrl and get acquire a pooled query, bind their arguments, map rows field
 * by field into ReadListEntry objects, and release the cursor and statement in finally. The list
 * queries return entries highest id first.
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

public final class ReadListDaoImpl implements ReadListDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter<ReadListEntry> __insertionAdapterOfReadListEntry;

  private final EntityDeletionOrUpdateAdapter<ReadListEntry> __deletionAdapterOfReadListEntry;

  public ReadListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) writes a NULL id when the entry's id is 0 and the given id otherwise. OR ABORT
    // makes a constraint violation throw instead of replacing the row.
    this.__insertionAdapterOfReadListEntry = new EntityInsertionAdapter<ReadListEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `read_list.db` (`id`,`title`,`host`,`iconUrl`,`url`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReadListEntry value) {
        // Bind order mirrors the column list: id, then title, host, iconUrl and url. Null strings
        // become SQL NULL through bindNull.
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
      }
    };
    // Removes the row whose id equals the entry's id; no other field of the entry is compared.
    this.__deletionAdapterOfReadListEntry = new EntityDeletionOrUpdateAdapter<ReadListEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `read_list.db` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReadListEntry value) {
        statement.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public List<ReadListEntry> searchReadList(final String search) {
    // Substring search on title or host, with the same text bound twice. For search "recipe", the
    // pattern %recipe% matches title "Best Recipes" because SQLite's LIKE ignores ASCII case. A %
    // or _ in the input acts as a wildcard, and a null search yields NULL patterns and an empty
    // list.
    final String _sql = "SELECT * FROM `read_list.db` where title LIKE '%' || ? ||'%' OR host Like '%' || ? ||'%' order by id desc";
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
      // Column positions are fetched before the loop and reused for every row; a missing column
      // throws at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<ReadListEntry> _result = new ArrayList<ReadListEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReadListEntry _item;
        _item = new ReadListEntry();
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released whether mapping returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches the url exactly. If several rows share it, order by id desc limit 1 picks the highest
   * id. An empty result makes moveToFirst false and returns null, and a null url also returns null
   * because url = NULL never holds.
   */
  @Override
  public ReadListEntry findByUrl(final String url) {
    final String _sql = "SELECT * FROM `read_list.db` where url =? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final ReadListEntry _result;
      if(_cursor.moveToFirst()) {
        _result = new ReadListEntry();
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs in its own transaction; setTransactionSuccessful is reached only when insert returns
   * normally, so a failure makes endTransaction roll back.
   */
  @Override
  public void insert(final ReadListEntry readList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadListEntry.insert(readList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern; deleting an entry whose id is absent leaves the table
   * unchanged without error.
   */
  @Override
  public void delete(final ReadListEntry readList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReadListEntry.handle(readList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns all entries, highest id first; an empty table returns an empty list, not null.
   */
  @Override
  public List<ReadListEntry> get() {
    final String _sql = "SELECT * FROM `read_list.db` order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Capacity equals the row count, so the list never resizes while filling.
      final List<ReadListEntry> _result = new ArrayList<ReadListEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReadListEntry _item;
        _item = new ReadListEntry();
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
