package app.storage;

import java.util.List;

/**
 * Recently opened pages (`recently.db`); RoomHelper hands it out as recentlyDao.
 */
public interface HistoryDao {
  RecentlyEntry findByTime(long time);

  void update(RecentlyEntry arg);

  void insert(RecentlyEntry arg);

  List<RecentlyEntry> get();
}
