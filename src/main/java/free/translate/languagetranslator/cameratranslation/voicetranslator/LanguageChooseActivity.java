/*
 * Lists the available codes by name in a single-choice list. A tap stores the code and name,
 * reapplies the locale and finishes. When the intent marks a first start, it opens the translator
 * before finishing.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.main.LanguageApplication;

import base.BaseActivity;

import language.LanguagePrefs;
import languages.LanguageLookup;
import locale.LocaleHelper;
import rating.AppRater;

/**
 * App language screen. The chosen language is saved in LanguagePrefs and applied; on first start
 * it ends the first start and goes on to the translator, from settings it returns.
 */
public final class LanguageChooseActivity extends BaseActivity {

    public ListView languageList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_choose);
        String[] codes = LanguageLookup.getLanguages();
        // names runs parallel to codes, so one position indexes both arrays.
        String[] names = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            names[i] = LanguageApplication.getLanguageName(codes[i]);
        }
        // The title comes from the caller's extra; without it the title is null.
        setTitle(getIntent().getStringExtra("lastSelectedLangName"));
        languageList = findViewById(R.id.languageList);
        languageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        languageList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // indexOf gives -1 when the extra is absent or is not among the codes.
        languageList.setItemChecked(java.util.Arrays.asList(codes).indexOf(getIntent().getStringExtra("lastSelectedLang")), true);
        languageList.setOnItemClickListener((parent, view, position, id) -> choose(codes[position], names[position]));
    }

    public void choose(String code, String name) {
        LanguagePrefs prefs = new LanguagePrefs(this);
        // The code and the name are written together in one edit, before the locale is updated
        // from them.
        prefs.preferences.edit().putString(prefs.languageCodeKey, code).putString(prefs.languageNameKey, name).apply();
        LocaleHelper.updateLocale(getApplicationContext(), false);
        // Only a first start clears isFirstTime and opens the translator; otherwise finishing
        // returns to the calling screen.
        if (getIntent().getBooleanExtra("isFirstStart", false)) {
            AppRater.getPreferenceStore(this).writeBoolean("isFirstTime", false);
            startActivity(new Intent(this, TranslatorActivity.class));
        }
        finish();
    }
}
