/*
 * A RecyclerView adapter whose shown list is either the full row list or a filtered copy of it;
 * each bound row is a header or a tappable language. filter swaps the shown list and redraws
 * everything. A tap calls pick, which first rewrites the recent list stored under recentKey and
 * then hands the code to the Launcher.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import app.main.LanguageApplication;
import app.main.Launcher;
import app.main.PreferenceStore;

import free.translate.languagetranslator.cameratranslation.voicetranslator.R;

/**
 * Rows of the language picker: "auto", the "recent" and "all_Languages" headers, and language
 * codes shown by name. A pick goes first into the recent list and back through the Launcher.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    /**
     * Joins the recent codes into the one string stored under recentKey; whatever reads that list
     * back must split on this same value.
     */
    public static final String SEPARATOR = "\u201a\u2017\u201a";
    /**
     * Cap on the stored recent list; pick trims everything from this index on.
     */
    public static final int MAX_RECENT = 4;
    /**
     * The full list given at construction; filter always searches this one, so narrowing twice
     * does not compound.
     */
    public final ArrayList<String> allRows;
    /**
     * What is shown: the very same instance as allRows when no filter is active, otherwise a fresh
     * filtered list.
     */
    public ArrayList<String> rows;
    public final Context context;
    public final Launcher launcher;
    /**
     * Compared ignoring case at bind time to mark the current language.
     */
    public final String previousLanguage;
    public final String recentKey;
    public final String conversation;

    public LanguageAdapter(ArrayList<String> rows, Context context, Launcher launcher, String previousLanguage, String recentKey, String conversation) {
        this.allRows = rows;
        this.rows = rows;
        this.context = context;
        this.launcher = launcher;
        this.previousLanguage = previousLanguage;
        this.recentKey = recentKey;
        this.conversation = conversation;
    }

    static boolean isHeader(String row) {
        return row.equals("recent") || row.equals("all_Languages");
    }

    /**
     * Only the two header keys get resource text; every other row, "auto" included, is passed on
     * as a language code.
     */
    String label(String row) {
        if (row.equals("recent")) return context.getString(R.string.recent_languages);
        if (row.equals("all_Languages")) return context.getString(R.string.all_languages);
        return LanguageApplication.getLanguageName(row);
    }

    /** Shows only the languages whose name or code contains the text (ignoring case); empty text shows all rows. */
    public void filter(String text) {
        // Null counts as empty; trimming and Locale.ROOT lowercasing keep the match independent of
        // the device locale, so " ES " becomes "es".
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            rows = allRows;
        } else {
            rows = new ArrayList<>();
            for (String row : allRows) {
                // Headers never survive a filter, and a code met a second time (for example under
                // both recent and all languages) is kept once.
                if (isHeader(row) || rows.contains(row)) continue;
                // With query "es", the row "es" matches by its code, and any other row matches if
                // its shown name contains "es".
                if (row.toLowerCase(Locale.ROOT).contains(query) || label(row).toLowerCase(Locale.ROOT).contains(query)) {
                    rows.add(row);
                }
            }
        }
        // The shown rows can change in any way, so the whole list is redrawn rather than single
        // items.
        notifyDataSetChanged();
    }

    /** Puts the pick first in the recent list (no duplicates, at most 4; "auto" has its own row) and returns it. */
    public void pick(String code) {
        // "auto" is never stored among the recents.
        if (!code.equals("auto")) {
            PreferenceStore store = new PreferenceStore(context);
            ArrayList<String> recent = store.readStringList(recentKey);
            if (recent == null) recent = new ArrayList<>();
            // Removing first moves an existing code to the front: [fr, de, es, it] picking es
            // gives [es, fr, de, it]; picking ja gives five entries, which the loop trims to [ja,
            // fr, de, es].
            recent.remove(code);
            recent.add(0, code);
            while (recent.size() > MAX_RECENT) recent.remove(MAX_RECENT);
            store.writeString(recentKey, TextUtils.join(SEPARATOR, recent));
        }
        Intent intent = new Intent();
        // The key is the newSelectedLanguage string resource, the same key TypingResultCallback
        // reads the code from.
        intent.putExtra(context.getString(R.string.newSelectedLanguage), code);
        launcher.launch(intent);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String row = rows.get(position);
        boolean header = isHeader(row);
        // The current language is drawn bold, in blue, and selected.
        boolean previous = row.equalsIgnoreCase(previousLanguage);
        holder.name.setText(label(row));
        holder.name.setTypeface(null, header || previous ? Typeface.BOLD : Typeface.NORMAL);
        holder.name.setTextColor(context.getResources().getColor(header ? R.color.lightgray_haf : previous ? R.color.blue : android.R.color.black));
        holder.itemView.setSelected(previous);
        // Recycled holders keep their old listeners, so a header must clear its listener
        // explicitly as well as become unclickable.
        holder.itemView.setOnClickListener(header ? null : v -> pick(row));
        holder.itemView.setClickable(!header);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.languageName);
        }
    }
}
