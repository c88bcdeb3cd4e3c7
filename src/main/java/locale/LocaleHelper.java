/*
 * Reads the saved language code from default preferences on every call, turns it into a Locale
 * with forLanguageTag, and sets it as the JVM default and, unless the caller keeps the context's
 * own locale, on that context's resources.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import language.LanguagePrefs;

/**
 * Applies the app language saved in LanguagePrefs to the process and to a context's resources.
 */
public final class LocaleHelper {

    /** Makes the saved language the default locale; a context given its own locale keeps it. */
    public static void updateLocale(Context context, boolean keepContextLocale) {
        Locale.setDefault(savedLocale(context));
        if (!keepContextLocale) {
            applyLocale(context);
        }
    }

    public static void applyLocale(Context context) {
        Resources resources = context.getResources();
        // Copies the current configuration so only the locale changes, then writes the copy back
        // with updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(savedLocale(context));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static Locale savedLocale(Context context) {
        LanguagePrefs prefs = new LanguagePrefs(context);
        // With nothing saved under the code key, en is used.
        return Locale.forLanguageTag(prefs.preferences.getString(prefs.languageCodeKey, "en"));
    }
}
