/*
 * Declares two callbacks for a host: one receives a history entry and the other starts an intent.
 */
package app.main;

import android.content.Intent;

import history.HistoryEntry;

public interface Launcher {
    void deliverResult(HistoryEntry historyEntry);

    void launch(Intent intent);
}
