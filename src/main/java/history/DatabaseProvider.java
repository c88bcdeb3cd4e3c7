/*
 * Caches one DatabaseProvider, and with it one AppDatabase, per application context, and every
 * caller reaches the database through getInstance.
 */
package history;

import android.content.Context;

import free.translate.languagetranslator.cameratranslation.voicetranslator.Room.AppDatabase;

/**
 * Holds the one database of the running application.
 */
public final class DatabaseProvider {
    private static DatabaseProvider instance;

    private final Context application;
    public final AppDatabase database;

    private DatabaseProvider(Context application) {
        this.application = application;
        this.database = new AppDatabase(application);
    }

    public static synchronized DatabaseProvider getInstance(Context context) {
        Context application = context.getApplicationContext();
        // The identity check rebuilds the provider when the application context changes, so a
        // database built on an earlier Application is not handed out again.
        if (instance == null || instance.application != application) {
            instance = new DatabaseProvider(application);
        }
        return instance;
    }
}
