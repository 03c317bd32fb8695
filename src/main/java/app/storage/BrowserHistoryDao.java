package app.storage;

import java.util.List;

/**
 * Visited pages (BrowserHistory); RoomHelper hands it out as historyDao.
 */
public interface BrowserHistoryDao {
  List<BrowserHistoryEntry> searchHistory(String search);

  void delete(BrowserHistoryEntry entry);

  void insert(BrowserHistoryEntry entry);

  /**
   * The page shows rows in the order returned, with a day title at each date change.
   */
  List<BrowserHistoryEntry> get();
}
