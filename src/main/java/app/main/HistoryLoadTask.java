/*
 * One AsyncTask type runs three jobs, chosen by kind: kind 0 deletes every history row, kind 1
 * reads the history table into HistoryActivity.histories, and kind 2 builds an ad request URL for
 * an AdHost and loads it into its WebView. doInBackground does the work off the main thread, using
 * runTask for kinds 0 and 1. onPostExecute then sends the result either to finishTask, which
 * refreshes the history screen, or to the WebView. The HistoryActivity constructor takes the kind
 * it is given, and the AdHost constructor sets it to 2.
 */
package app.main;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.ads.zzasi;
import com.google.android.gms.internal.ads.zzasj;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzcbn;

import app.adapters.HistoryAdapter;
import app.adrequest.AdRequestParams;
import app.adview.AdHost;
import app.cursors.CursorColumns;
import history.DatabaseProvider;
import history.HistoryDao;
import history.HistoryEntry;
import app.installations.ActionRunnable;
import app.persistence.RawQuery;
import app.sqlite.SqlStatement;
import free.translate.languagetranslator.cameratranslation.voicetranslator.HistoryActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class HistoryLoadTask extends AsyncTask
{
    /**
     * Picks the branch in every switch. In doInBackground and onPostExecute, any value other than
     * 0 and 1 takes the AdHost branch.
     */
    public final int kind;
    /**
     * Holds either the HistoryActivity or the AdHost, and each branch casts it to the type its
     * kind expects.
     */
    public final Object target;
    public HistoryActivity activity;

    public HistoryLoadTask(HistoryActivity historyActivity, int kind) {
        this.kind = kind;
        this.target = historyActivity;
        this.activity = historyActivity;
    }

    // 0 deletes every history entry, anything else loads them into the activity newest first
    public final void runTask() {
        switch (this.kind) {
            case 0:
                {
                    // Delete path: the statement comes from the DAO's reusable deleteAllStatement.
                    // It is handed back in the outer finally even if the transaction throws.
                    HistoryDao historyDao = DatabaseProvider.getInstance(((HistoryActivity) this.target).getApplicationContext()).database.historyDao();
                    historyDao.database.assertNotMainThread();
                    SqlStatement statement = historyDao.deleteAllStatement.acquire();
                    try {
                        historyDao.database.beginTransaction();
                        try {
                            // If executeUpdateDelete throws, setTransactionSuccessful is skipped,
                            // so endTransaction closes the transaction without it being marked
                            // successful.
                            statement.executeUpdateDelete();
                            historyDao.database.setTransactionSuccessful();
                        } finally {
                            historyDao.database.endTransaction();
                        }
                    } finally {
                        historyDao.deleteAllStatement.release(statement);
                    }
                    return;
                }
            default:
                {
                    HistoryActivity historyActivity = (HistoryActivity) this.target;
                    HistoryDao historyDao = DatabaseProvider.getInstance(historyActivity.getApplicationContext()).database.historyDao();
                    int i = 0;
                    // The query has no ORDER BY, so rows arrive in whatever order the database
                    // returns them, and the loop after the finally reverses that order.
                    RawQuery query = RawQuery.obtain(0, "SELECT * FROM history");
                    historyDao.database.assertNotMainThread();
                    Cursor cursor = historyDao.database.query(query);
                    ArrayList list;
                    try {
                        // Column positions are looked up by name once, before iterating, so each
                        // row is read through fixed indices.
                        int idIndex = CursorColumns.indexOf(cursor, "id");
                        int srcLanguageIndex = CursorColumns.indexOf(cursor, "SRC_LANGUAGE");
                        int desLanguageIndex = CursorColumns.indexOf(cursor, "DES_LANGUAGE");
                        int srcTextIndex = CursorColumns.indexOf(cursor, "SRC_TEXT");
                        int desTextIndex = CursorColumns.indexOf(cursor, "DES_TEXT");
                        // The list is sized to the row count. An empty table gives an empty list
                        // and leaves histories unchanged.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Each text column may be NULL. It is then kept as null in the entry
                            // instead of being read with getString.
                            boolean srcLanguageNull = cursor.isNull(srcLanguageIndex);
                            String desText = null;
                            String srcLanguage = srcLanguageNull ? null : cursor.getString(srcLanguageIndex);
                            String desLanguage = cursor.isNull(desLanguageIndex) ? null : cursor.getString(desLanguageIndex);
                            String srcText = cursor.isNull(srcTextIndex) ? null : cursor.getString(srcTextIndex);
                            if (!cursor.isNull(desTextIndex)) {
                                desText = cursor.getString(desTextIndex);
                            }
                            HistoryEntry entry = new HistoryEntry(srcLanguage, desLanguage, srcText, desText);
                            entry.id = cursor.getInt(idIndex);
                            list.add(entry);
                        }
                    } finally {
                        // The cursor is closed and the query object released even when reading a
                        // row throws.
                        cursor.close();
                        query.release();
                    }
                    Log.e("ingethistories", "" + historyActivity.histories.size());
                    // Rows are inserted in reverse at the front of histories, ahead of anything
                    // already there. Rows A, B, C give C at 0, B at 1 and A at 2, and earlier
                    // items shift to index 3 onward.
                    for (; i < list.size(); i++) {
                        historyActivity.histories.add(i, (HistoryEntry) list.get(list.size() - 1 - i));
                    }
                    return;
                }
        }
    }

    /**
     * Runs on the main thread after the background work. After a delete it posts an ActionRunnable
     * of kind 4 through runOnUiThread. After a load it builds a new HistoryAdapter over histories,
     * attaches it with a vertical LinearLayoutManager, and refreshes the empty view.
     */
    public final void finishTask(Void result) {
        switch (this.kind) {
            case 0:
                super.onPostExecute(result);
                ((HistoryActivity) this.target).runOnUiThread(new ActionRunnable(this, 4));
                return;
            default:
                super.onPostExecute(result);
                HistoryActivity historyActivity = (HistoryActivity) this.target;
                historyActivity.historyAdapter = new HistoryAdapter(historyActivity, historyActivity.histories, historyActivity);
                historyActivity.historyRecyclerView.setLayoutManager(new LinearLayoutManager(historyActivity));
                historyActivity.historyRecyclerView.setAdapter(historyActivity.historyAdapter);
                historyActivity.updateEmptyView();
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.kind) {
            case 0:
                runTask();
                return null;
            case 1:
                runTask();
                return null;
            default:
                // Waits at most 1000 ms for signalFuture. On interruption, failure or timeout the
                // error is logged, signalProcessor keeps its previous value, and the URL is still
                // built.
                try {
                    AdHost adHost = (AdHost) this.target;
                    adHost.signalProcessor = (zzasi) adHost.signalFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    zzcbn.zzk("", e);
                } catch (TimeoutException e2) {
                    zzcbn.zzk("", e2);
                }
                AdHost adHost2 = (AdHost) this.target;
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) zzbej.zzd.zze());
                AdRequestParams adRequestParams = adHost2.requestParams;
                // Parameters are added in a fixed order: query, pubId and mappver, then every
                // extras entry in the map's iteration order. Each extras value is cast to String.
                builder.appendQueryParameter("query", (String) adRequestParams.query);
                builder.appendQueryParameter("pubId", (String) adRequestParams.publisherId);
                builder.appendQueryParameter("mappver", (String) adRequestParams.appVersion);
                Map map = (Map) adRequestParams.extras;
                for (String str : (Set<String>) map.keySet()) {
                    builder.appendQueryParameter(str, (String) map.get(str));
                }
                Uri build = builder.build();
                zzasi processor = adHost2.signalProcessor;
                // When a processor is present, the URI is passed through its zzb. If that throws
                // zzasj, the unprocessed URI is kept.
                if (processor != null) {
                    try {
                        build = processor.zzb(build, adHost2.context);
                    } catch (zzasj e3) {
                        zzcbn.zzk("Unable to process ad data", e3);
                    }
                }
                // The returned string is made by a_2.k from the base URL, a "#" and the built
                // URI's encoded query.
                return com.google.android.gms.internal.ads.a_2.k(adHost2.getBaseUrl(), "#", build.getEncodedQuery());
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.kind) {
            case 0:
                finishTask((Void) obj);
                return;
            case 1:
                finishTask((Void) obj);
                return;
            default:
                String str = (String) obj;
                WebView webView = ((AdHost) this.target).webView;
                if (webView == null || str == null) {
                    return;
                }
                webView.loadUrl(str);
                return;
        }
    }

    /**
     * Ad constructor: kind is fixed at 2, so every switch takes its default branch, and activity
     * stays unset.
     */
    public HistoryLoadTask(AdHost adHost) {
        this.kind = 2;
        this.target = adHost;
    }
}
