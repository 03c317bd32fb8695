package app.storage;

/**
 * The columns the four tables share: an auto-generated id and the page's title, host, icon URL and
 * URL.
 */
public class PageEntry {
  /**
   * Stays 0 until stored; WebPage treats 0 as not yet inserted.
   */
  private int id;

  private String title;

  /**
   * The host part of url as Uri parses it; it may be null.
   */
  private String host;

  private String iconUrl;

  private String url;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getHost() {
    return host;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
