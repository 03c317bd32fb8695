package app.storage;

import java.util.List;

/**
 * Bookmarks (`bookmark.db`); RoomHelper hands it out as bookmarkDao. findByUrl maps its row to a
 * ReadListEntry.
 */
public interface BookmarkDao {
  List<Bookmark> searchBookmarks(String search);

  /**
   * Returns a ReadListEntry, not a Bookmark; both share PageEntry's columns.
   */
  ReadListEntry findByUrl(String url);

  void delete(Bookmark bookmark);

  void insert(Bookmark bookmark);

  List<Bookmark> get();
}
