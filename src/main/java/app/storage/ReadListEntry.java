package app.storage;

/**
 * A row of the `read_list.db` table.
 */
public class ReadListEntry extends PageEntry {
}
