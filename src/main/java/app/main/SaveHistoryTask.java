package app.main;

import android.os.AsyncTask;
import android.util.Log;

import free.translate.languagetranslator.cameratranslation.voicetranslator.Room.AppDatabase;
import free.translate.languagetranslator.cameratranslation.voicetranslator.TranslatorActivity;
import history.DatabaseProvider;
import history.HistoryDao;
import history.HistoryEntry;
import app.persistence.BaseDatabase;
import persistence.InsertAdapter;
import kotlin.text.StringsKt;

/**
 * Saves one history row off the main thread. Room rejects main-thread database access by default.
 */
public final class SaveHistoryTask extends AsyncTask<Void, Void, Void> {
    public final String sourceLanguage;
    public final String targetLanguage;
    public final TranslatorActivity activity;
    public final String sourceText;
    public final String translatedText;

    /**
     * Inserts the row inside a transaction. setTransactionSuccessful is reached only after the
     * insert returns. endTransaction in finally always runs, so a failed insert rolls back and its
     * exception leaves doInBackground.
     */
    public final Void doInBackground(Void ... voidArray) {
        HistoryEntry entry = new HistoryEntry(this.sourceLanguage, this.targetLanguage, this.sourceText, this.translatedText);
        HistoryDao dao = ((AppDatabase) DatabaseProvider.getInstance(this.activity.getApplicationContext()).database).historyDao();
        ((BaseDatabase) dao.database).assertNotMainThread();
        ((BaseDatabase) dao.database).beginTransaction();
        try {
            ((InsertAdapter) dao.insertAdapter).insert(entry);
            ((BaseDatabase) dao.database).setTransactionSuccessful();
        }
        finally {
            ((BaseDatabase) dao.database).endTransaction();
        }
        Log.e("saveHistory", StringsKt.append(new StringBuilder("Inserted : ").append(this.sourceText).append("-").append(this.translatedText), "-", this.sourceLanguage, "-", this.targetLanguage).toString());
        return null;
    }

    /**
     * Argument order is source language, target language, source text, translated text.
     */
    public SaveHistoryTask(TranslatorActivity translatorActivity, String string, String string2, String string3, String string4) {
        this.activity = translatorActivity;
        this.sourceLanguage = string;
        this.targetLanguage = string2;
        this.sourceText = string3;
        this.translatedText = string4;
    }
}
