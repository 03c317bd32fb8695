package app.storage;

/**
 * A row of the `bookmark.db` table.
 */
public class Bookmark extends PageEntry {
}
