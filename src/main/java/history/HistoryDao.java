/*
 * Wraps the history table through three routes: an insert adapter that binds an entry's four text
 * columns, a shared statement that empties the table, and a one-row delete that matches the
 * entry's id through the writable database.
 */
package history;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;

import app.persistence.BaseDatabase;
import app.statements.SharedStatement;
import persistence.InsertAdapter;

/**
 * Access to the history table. Call it off the main thread.
 */
public class HistoryDao {
    public final BaseDatabase database;
    public final InsertAdapter<HistoryEntry> insertAdapter;
    public final SharedStatement deleteAllStatement;

    public HistoryDao(BaseDatabase database) {
        this.database = database;
        insertAdapter = new InsertAdapter<HistoryEntry>(database) {
            @Override
            protected String createQuery() {
                return "INSERT INTO history (SRC_LANGUAGE, DES_LANGUAGE, SRC_TEXT, DES_TEXT) VALUES (?, ?, ?, ?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, HistoryEntry entry) {
                // The array order must match the column list of the INSERT, because placeholder i
                // + 1 takes values[i]; id is left out of the insert.
                String[] values = {entry.srcLanguage, entry.desLanguage, entry.srcText, entry.desText};
                for (int i = 0; i < values.length; i++) {
                    // bindObjectToProgram binds a null text as SQL NULL rather than throwing.
                    DatabaseUtils.bindObjectToProgram(statement, i + 1, values[i]);
                }
            }
        };
        deleteAllStatement = new SharedStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM history";
            }
        };
    }

    public void delete(HistoryEntry entry) {
        database.assertNotMainThread();
        // The id goes in as a string argument; an entry whose id was never assigned holds 0 and
        // matches only a row with id 0.
        database.getWritableDatabase().delete("history", "id = ?", new String[] {String.valueOf(entry.id)});
    }
}
