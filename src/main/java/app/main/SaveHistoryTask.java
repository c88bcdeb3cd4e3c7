/*
 * Writes one translation-history row on an AsyncTask background thread. The constructor captures
 * the two languages, the two texts and the activity, whose application context opens the database;
 * doInBackground inserts the entry inside a transaction and then logs it.
 */
package app.main;

import android.os.AsyncTask;
import android.util.Log;

import free.translate.languagetranslator.cameratranslation.voicetranslator.TranslatorActivity;
import history.DatabaseProvider;
import history.HistoryDao;
import history.HistoryEntry;
import kotlin.text.StringsKt;

public final class SaveHistoryTask extends AsyncTask<Void, Void, Void> {
    public final String sourceLanguage;
    public final String targetLanguage;
    public final TranslatorActivity activity;
    public final String sourceText;
    public final String translatedText;

    public final Void doInBackground(Void ... voidArray) {
        HistoryEntry entry = new HistoryEntry(this.sourceLanguage, this.targetLanguage, this.sourceText, this.translatedText);
        HistoryDao dao = DatabaseProvider.getInstance(this.activity.getApplicationContext()).database.historyDao();
        // Rejects calls made on the main thread, which is why the insert runs in doInBackground.
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(entry);
            dao.database.setTransactionSuccessful();
        }
        finally {
            // In finally so the transaction always ends; if insert throws,
            // setTransactionSuccessful is skipped and the row is not committed.
            dao.database.endTransaction();
        }
        // For source "hello", translation "hola" and languages "en" and "es", this logs "Inserted
        // : hello-hola-en-es".
        Log.e("saveHistory", StringsKt.append(new StringBuilder("Inserted : ").append(this.sourceText).append("-").append(this.translatedText), "-", this.sourceLanguage, "-", this.targetLanguage).toString());
        return null;
    }

    public SaveHistoryTask(TranslatorActivity translatorActivity, String sourceLanguage, String targetLanguage, String sourceText, String translatedText) {
        this.activity = translatorActivity;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.sourceText = sourceText;
        this.translatedText = translatedText;
    }
}
