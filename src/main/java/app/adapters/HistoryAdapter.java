/*
 * A RecyclerView adapter that only reads its list. Each bound row shows an entry's language names
 * and texts, and wires two callbacks to the same Launcher: launch for a tap and deliverResult for
 * deletion. Changing the list and notifying the adapter are left to whoever owns the list.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.main.LanguageApplication;
import app.main.Launcher;
import free.translate.languagetranslator.cameratranslation.voicetranslator.R;
import history.HistoryEntry;

/**
 * Rows of saved translations. A tap hands the pair back to the listener; the delete control asks
 * the listener to delete the entry.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    private final Context context;
    /**
     * Untyped list: bind casts each element to HistoryEntry, so any other element type fails with
     * ClassCastException.
     */
    private final ArrayList list;
    private final Launcher listener;

    public HistoryAdapter(Context context, ArrayList list, Launcher listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, without attaching, because
        // RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HistoryEntry entry = (HistoryEntry) list.get(position);
        holder.srcLanguage.setText(LanguageApplication.getLanguageName(entry.srcLanguage));
        holder.desLanguage.setText(LanguageApplication.getLanguageName(entry.desLanguage));
        holder.srcText.setText(entry.srcText);
        holder.desText.setText(entry.desText);
        // The extra keys are spelled exactly like the history table's columns in AppDatabase.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("SRC_TEXT", entry.srcText);
            intent.putExtra("DES_TEXT", entry.desText);
            intent.putExtra("SRC_LANGUAGE", entry.srcLanguage);
            intent.putExtra("DES_LANGUAGE", entry.desLanguage);
            listener.launch(intent);
        });
        // The entry itself is passed, so the receiver need not map a position back to its data.
        holder.delete.setOnClickListener(v -> listener.deliverResult(entry));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView srcLanguage;
        final TextView desLanguage;
        final TextView srcText;
        final TextView desText;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            srcLanguage = itemView.findViewById(R.id.historySrcLanguage);
            desLanguage = itemView.findViewById(R.id.historyDesLanguage);
            srcText = itemView.findViewById(R.id.historySrcText);
            desText = itemView.findViewById(R.id.historyDesText);
            delete = itemView.findViewById(R.id.historyDelete);
        }
    }
}
