package app.storage;

/**
 * A row of the BrowserHistory table; systemTime is the visit time in epoch milliseconds.
 */
public class BrowserHistoryEntry extends PageEntry {
  /**
   * Epoch milliseconds; HistoryViewModel groups rows by their local date.
   */
  private long systemTime;

  public long getSystemTime() {
    return systemTime;
  }

  public void setSystemTime(long systemTime) {
    this.systemTime = systemTime;
  }
}
