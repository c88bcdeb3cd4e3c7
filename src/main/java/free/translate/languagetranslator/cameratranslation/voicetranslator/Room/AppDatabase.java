/*
 * An SQLite helper on "history.db" at version 1, holding one shared HistoryDao.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator.Room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.persistence.BaseDatabase;
import history.HistoryDao;

/**
 * The app's database: one table of saved translations.
 */
public class AppDatabase extends BaseDatabase {
    /**
     * Built once per database object.
     */
    private final HistoryDao historyDao = new HistoryDao(this);

    public AppDatabase(Context context) {
        super(context, "history.db", 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated run harmless; the columns share their names with the
        // extras HistoryAdapter sends.
        db.execSQL("CREATE TABLE IF NOT EXISTS history (id INTEGER PRIMARY KEY AUTOINCREMENT, SRC_LANGUAGE TEXT, DES_LANGUAGE TEXT, SRC_TEXT TEXT, DES_TEXT TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public HistoryDao historyDao() {
        return historyDao;
    }
}
