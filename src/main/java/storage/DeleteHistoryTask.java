/*
 * Runs the row delete on an AsyncTask worker thread through the shared database's history DAO,
 * then on the main thread drops the same entry from the activity's list and refreshes the adapter
 * and the empty view.
 */
package storage;

import android.os.AsyncTask;

import free.translate.languagetranslator.cameratranslation.voicetranslator.HistoryActivity;
import history.DatabaseProvider;
import history.HistoryEntry;

/**
 * Deletes one history entry off the main thread, then drops it from the shown list.
 */
public final class DeleteHistoryTask extends AsyncTask<Void, Void, Void> {
    private final HistoryActivity activity;
    private final HistoryEntry entry;

    public DeleteHistoryTask(HistoryActivity activity, HistoryEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DatabaseProvider.getInstance(activity.getApplicationContext()).database.historyDao().delete(entry);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Skips the UI update when the activity is finishing; the row is already deleted either
        // way.
        if (activity.isFinishing()) {
            return;
        }
        // remove matches by equals, which HistoryEntry does not override, so the entry must be the
        // same object that is in the list.
        activity.histories.remove(entry);
        activity.historyAdapter.notifyDataSetChanged();
        activity.updateEmptyView();
    }
}
