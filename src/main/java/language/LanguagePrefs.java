/*
 * Exposes the default SharedPreferences and the two keys under which the chosen language's code
 * and name are stored; LocaleHelper reads the code key and falls back to en.
 */
package language;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Where the app language chosen on the language screen is kept: its code and its name.
 */
public final class LanguagePrefs {

    public final String languageCodeKey = "app_language_code";
    public final String languageNameKey = "app_language_name";
    public final SharedPreferences preferences;

    public LanguagePrefs(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
