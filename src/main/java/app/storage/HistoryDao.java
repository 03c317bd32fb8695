package app.storage;

import java.util.List;

/**
 * Recently opened pages (`recently.db`); RoomHelper hands it out as recentlyDao.
 */
public interface HistoryDao {
  /**
   * Null when the tab has no row yet; WebPage then inserts one.
   */
  RecentlyEntry findByTime(long time);

  void update(RecentlyEntry entry);

  void insert(RecentlyEntry entry);

  List<RecentlyEntry> get();
}
