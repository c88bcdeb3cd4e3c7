/*
 * Forwards both typing and submitting to the activity adapter's filter, so the list narrows on
 * every keystroke and submitting only filters again.
 */
package search;

import androidx.appcompat.widget.SearchView;

import free.translate.languagetranslator.cameratranslation.voicetranslator.SelectLanguageActivity;

/**
 * Filters the language list of SelectLanguageActivity as the search text changes.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SelectLanguageActivity activity;

    public SearchQueryListener(SelectLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.adapter.filter(query);
        // Returning true marks the query as handled, so SearchView does not run its default search
        // action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.adapter.filter(newText);
        return true;
    }
}
