/*
 * Holds the four texts of one translation, fixed at construction, plus a mutable id that
 * HistoryDao.delete matches against the id column.
 */
package history;

/**
 * One saved translation: a row of the history table.
 */
public class HistoryEntry {
    /**
     * The constructor does not set it, so it stays 0 until assigned.
     */
    public int id;
    public final String srcLanguage;
    public final String desLanguage;
    public final String srcText;
    public final String desText;

    public HistoryEntry(String srcLanguage, String desLanguage, String srcText, String desText) {
        this.srcLanguage = srcLanguage;
        this.desLanguage = desLanguage;
        this.srcText = srcText;
        this.desText = desText;
    }
}
