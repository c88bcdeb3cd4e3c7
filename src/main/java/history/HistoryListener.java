package history;

/**
 * Marks the screens that take part in the history flow.
 */
public interface HistoryListener {
}
