/*
 * Shows a list of languages for picking a source or target language and returns the pick to the
 * caller as an activity result. Callers start it through the static launch, which packs the
 * conversation type, direction and previous language into extras. onCreate reads these back and
 * builds one flat row list from the stored recent picks and the LanguageLookup catalogue, then
 * hands it to LanguageAdapter. The adapter and the search listener are given this activity, and
 * launch(Intent) ends the screen by setting RESULT_OK with the given intent.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import history.HistoryListener;

import languages.LanguageLookup;

import search.SearchQueryListener;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.main.Launcher;

import history.HistoryEntry;

import adapters.LanguageAdapter;

import kotlin.collections.ArraysKt;

public class SelectLanguageActivity extends BaseActivity implements Launcher, HistoryListener {

    public final String tag = SelectLanguageActivity.class.getSimpleName();
    /**
     * Rows in display order: the marker strings "auto", "recent" and "all_Languages" mixed with
     * language codes.
     */
    public ArrayList languageList;
    public String conversation = "";
    public String previousLanguage = "";
    public String toFrom = "";
    public String recentKey;
    public SearchView searchView;
    public LanguageAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * These extra keys must match the ones onCreate reads; the caller's launcher callback gets the
     * result once launch(Intent) runs here.
     */
    public static void launch(BaseActivity baseActivity, ActivityResultLauncher launcher, String previous, String toFrom, String type) {
        Intent intent = new Intent(baseActivity, SelectLanguageActivity.class);
        intent.putExtra("Conversation", type);
        intent.putExtra("TO_FROM", toFrom);
        intent.putExtra("PREVIOUS_LANGUAGE", previous);
        launcher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_primary)));
        getSupportActionBar().setTitle(getString(R.string.translate));
        // A missing extra becomes an empty string, so recentKey and the equals check below never
        // meet null; previousLanguage has no default and may be null.
        conversation = getIntent().getStringExtra("Conversation") == null ? "" : getIntent().getStringExtra("Conversation");
        toFrom = getIntent().getStringExtra("TO_FROM") == null ? "" : getIntent().getStringExtra("TO_FROM");
        previousLanguage = getIntent().getStringExtra("PREVIOUS_LANGUAGE");
        // Recent picks are kept per direction and conversation type; for example toFrom "From" and
        // conversation "Voice" give the key "FromRECENTVoice", so each pairing has its own
        // history.
        recentKey = toFrom + "RECENT" + conversation;
        Log.e(tag, "onCreate:Parent Activity: " + conversation);
        Log.e(tag, "PREVIOUS::" + previousLanguage);
        getSupportActionBar().setTitle(getSupportActionBar().getTitle() + " " + toFrom);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // This local array hides the field of the same name: below, this.languageList is the row
        // list and plain languageList is the full catalogue.
        String[] languageList = LanguageLookup.getLanguages();

        List<String> recentList = null;
        ArrayList<String> recent = new ArrayList<>();

        // Get the application context
        final Context appContext = this.getApplicationContext();

        // Get shared preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);

        // Get the recent languages
        String[] recentCodes = null;
        try {
            // The stored value is a SEPARATOR-joined list of codes; an absent key yields "", which
            // splits into an empty array, so no recent section is added.
            recentCodes = TextUtils.split(prefs.getString(recentKey, ""), LanguageAdapter.SEPARATOR);
            recentList = new ArrayList<>(ArraysKt.asList(recentCodes));
        } catch (Exception e) {
            // Ignore
        }

        this.languageList = new ArrayList<>();
        // Automatic detection is offered only when the source side is being chosen.
        if (toFrom.equals(getString(R.string.from_key))) {
            this.languageList.add("auto");
        }
        if (recentList.size() != 0) {
            this.languageList.add("recent");
            // Only the first MAX_RECENT stored codes are shown; with a limit of 3 and five stored
            // codes, the rows are "recent" followed by the first three codes.
            for (int i = 0; (i < LanguageAdapter.MAX_RECENT) && (i < recentList.size()); i++) {
                this.languageList.add(recentList.get(i));
            }
        }
        // The catalogue follows its marker in full, so a recent code appears twice: once under
        // recent and once here.
        this.languageList.add("all_Languages");

        for (String s : languageList) {
            this.languageList.add(s);
        }
        Log.e("error123", this.languageList.size() + "");
        recyclerView = findViewById(R.id.recyclerViewAll);
        adapter = new LanguageAdapter(this.languageList, this, this, previousLanguage, recentKey, conversation);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.select_language_menu, menu);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.search));
        // The action view must be the support SearchView declared in the menu, or the cast above
        // fails.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(false);

// attach OnQueryTextListener
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public final void launch(Intent intent) {
        // Passes the given intent back unchanged as the result for the caller's launcher, then
        // closes this screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void deliverResult(HistoryEntry entry) {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up behaves like back, so the activity finishes without setResult and the caller gets
        // RESULT_CANCELED.
        if (id == android.R.id.home) {
            // This ID represents the Home or Up button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
