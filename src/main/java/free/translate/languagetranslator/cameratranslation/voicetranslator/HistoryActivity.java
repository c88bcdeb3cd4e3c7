/*
 * Shows saved translation history with a clear-all button and an empty-state view. HistoryLoadTask
 * fills the histories list, and deliverResult hands a single entry to DeleteHistoryTask. launch
 * returns the given intent to the calling activity as RESULT_OK and closes this screen.
 * updateEmptyView keeps the button and the empty view in step with the list size.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import adverts.AdsListener;

import app.main.HistoryLoadTask;
import app.main.Launcher;

import ui.DialogHolder;

import base.BaseActivity;
import app.adapters.HistoryAdapter;

import java.util.ArrayList;

import history.HistoryEntry;

import storage.DeleteHistoryTask;

public class HistoryActivity extends BaseActivity implements Launcher, AdsListener {

    public RecyclerView historyRecyclerView;
    public Button clearAllButton;
    public LinearLayout emptyView;
    public HistoryAdapter historyAdapter;

    /**
     * Raw list of loaded entries. It is created empty in onCreate before the load task starts, so
     * size reads work from then on.
     */
    public ArrayList histories;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        historyRecyclerView =  findViewById(R.id.recyclerViewHistory);
        clearAllButton = findViewById(R.id.clearAllHistories);
        emptyView = findViewById(R.id.historyEmptyView);


        getSupportActionBar().setTitle(getString(R.string.HISTORY));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_primary)));

        clearAllButton.setOnClickListener(new DialogHolder(this, 4));

        // Created before HistoryLoadTask is started, so the task and updateEmptyView both have a
        // list to work with.
        histories = new ArrayList();

        try {

            new HistoryLoadTask(this, 1).execute();

            Log.e("inHistoryActivity", "" + histories.size());

        } catch (Exception e) {
            Log.e("inHistoryActivity", e.getMessage());
        }

    }

    /**
     * The intent goes back to the activity that started this screen, which then sees RESULT_OK.
     */
    @Override
    public final void launch(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void deliverResult(HistoryEntry history) {

        new DeleteHistoryTask(this, history).execute();

    }

    /**
     * An empty list shows the empty view and hides clear-all; one or more entries do the reverse.
     */
    public final void updateEmptyView() {

        if (histories.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The action bar's up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }
}
