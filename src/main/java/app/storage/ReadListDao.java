package app.storage;

import java.util.List;

/**
 * The read list (`read_list.db`); RoomHelper hands it out as readListDao.
 */
public interface ReadListDao {
  List<ReadListEntry> searchReadList(String search);

  /**
   * Looks up by page URL, the same key BookmarkDao.findByUrl takes.
   */
  ReadListEntry findByUrl(String url);

  void insert(ReadListEntry readList);

  void delete(ReadListEntry readList);

  List<ReadListEntry> get();
}
