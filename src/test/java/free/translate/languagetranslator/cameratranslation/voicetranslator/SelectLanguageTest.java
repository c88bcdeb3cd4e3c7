/*
 * Tests the language picker, both as started by the translator and as opened directly by intent.
 * The translator starts SelectLanguageActivity for a result, with a TO_FROM extra naming the side.
 * The picker lists Auto (on the From side only), then a Recent section when that side has history,
 * then All languages, and it supports search. On a click it finishes with the chosen code in
 * newSelectedLanguage and records it in a per-side preference, such as FromRECENT or ToRECENT.
 * Results are passed back through receiveResult to check the labels the translator shows.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageTest {
    /**
     * Default preferences of the test application, where the picker keeps its recent lists.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @Test
    public void pickFromTranslatorIsSearchedSavedAndShown() {
        TranslatorActivity translator = Robolectric.buildActivity(TranslatorActivity.class, new Intent(context, TranslatorActivity.class)).setup().get();
        TextView src = translator.findViewById(R.id.srcLanguageTextView), des = translator.findViewById(R.id.desLanguageTextView);
        // Tapping the source language starts the picker with request code 2 and TO_FROM set to
        // "From".
        translator.findViewById(R.id.srcLanguage).performClick();
        IntentForResult request = shadowOf(translator).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        assertEquals("From", request.intent.getStringExtra("TO_FROM"));
        SelectLanguageActivity picker = Robolectric.buildActivity(SelectLanguageActivity.class, request.intent).setup().get();
        // A fresh From side has no recent entries, so Auto is followed directly by the All
        // languages header.
        assertEquals(Arrays.asList("Auto", "All languages", "Afrikaans"), rows(picker).subList(0, 3));
        // The search query filters the list by name, so "fren" leaves only the French row.
        picker.searchView.setQuery("fren", false);
        assertEquals(Arrays.asList("French (français)"), rows(picker));
        Intent result = click(picker, "French (français)");
        assertEquals("fr", result.getStringExtra("newSelectedLanguage"));
        assertEquals("fr", prefs.getString("FromRECENT", ""));
        shadowOf(translator).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("French (français)", src.getText().toString());

        // Picking the target's language for the source swaps the two.
        translator.findViewById(R.id.srcLanguage).performClick();
        request = shadowOf(translator).getNextStartedActivityForResult();
        picker = Robolectric.buildActivity(SelectLanguageActivity.class, request.intent).setup().get();
        // After one pick, the From list gains a Recent section holding French, placed above All
        // languages.
        assertEquals(Arrays.asList("Auto", "Recent", "French (français)", "All languages"), rows(picker).subList(0, 4));
        // Spanish is the translator's current target. Choosing it for the source therefore moves
        // French to the target.
        shadowOf(translator).receiveResult(request.intent, Activity.RESULT_OK, click(picker, "Spanish (Español)"));
        assertEquals("Spanish (Español)", src.getText().toString());
        assertEquals("French (français)", des.getText().toString());
    }

    @Test
    public void recentListIsPerSideUniqueNewestFirstCappedAndMarksThePrevious() {
        // Six picks on the To side, with Italian chosen twice, each made through a fresh picker.
        for (String name : new String[]{"German (Deutsch)", "French (français)", "Italian (italiana)", "Japanese (日本語)", "Korean (한국인)", "Italian (italiana)"}) {
            click(open("To", "de"), name);
        }
        SelectLanguageActivity picker = open("To", "ja");
        // The newest pick comes first, and Italian appears once despite two picks. The unique
        // order is Italian, Korean, Japanese, French, German, so dropping German shows the list
        // holds four entries.
        assertEquals(Arrays.asList("Recent", "Italian (italiana)", "Korean (한국인)", "Japanese (日本語)", "French (français)", "All languages"), rows(picker).subList(0, 6));
        // The stored string holds the same four codes in the same order, joined by the separator
        // seen in the expected value.
        assertEquals("it\u201a\u2017\u201ako\u201a\u2017\u201aja\u201a\u2017\u201afr", prefs.getString("ToRECENT", ""));
        // PREVIOUS_LANGUAGE "ja" marks the Japanese row as selected, and no other row.
        assertTrue(row(picker, "Japanese (日本語)").isSelected());
        assertFalse(row(picker, "Korean (한국인)").isSelected());
        // The from side keeps its own list, and "auto" never enters it.
        assertEquals("auto", click(open("From", "en"), "Auto").getStringExtra("newSelectedLanguage"));
        // Choosing Auto still returns "auto", yet a new From picker shows no Recent section
        // afterwards.
        assertEquals(Arrays.asList("Auto", "All languages"), rows(open("From", "en")).subList(0, 2));
    }

    /**
     * Opens a picker directly with the given side and previously selected code, with no translator
     * behind it.
     */
    private SelectLanguageActivity open(String toFrom, String previous) {
        Intent intent = new Intent(context, SelectLanguageActivity.class).putExtra("TO_FROM", toFrom).putExtra("PREVIOUS_LANGUAGE", previous);
        return Robolectric.buildActivity(SelectLanguageActivity.class, intent).setup().get();
    }

    /**
     * Collects the labels of the rows attached as children of the list, headers included. Callers
     * therefore compare only the leading rows.
     */
    private static List<String> rows(Activity picker) {
        ViewGroup list = picker.findViewById(R.id.recyclerViewAll);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.languageName)).getText().toString());
        }
        return rows;
    }

    /**
     * For an unknown label, indexOf gives -1 and getChildAt(-1) gives null, so a later click on it
     * throws.
     */
    private static View row(Activity picker, String label) {
        return ((ViewGroup) picker.findViewById(R.id.recyclerViewAll)).getChildAt(rows(picker).indexOf(label));
    }

    /**
     * Any row click must finish the picker with RESULT_OK. The result intent is returned so the
     * caller can inspect it or feed it back.
     */
    private static Intent click(Activity picker, String label) {
        row(picker, label).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }
}
