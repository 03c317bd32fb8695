package app.storage;

/**
 * A row of the `recently.db` table; time is when the page was opened, in epoch milliseconds.
 */
public class RecentlyEntry extends PageEntry {
  /**
   * WebPage sets it to the tab's creation time, its lookup key.
   */
  private long time;

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }
}
