/*
 * Maps between Language constants and their codes by scanning Language.values(), so each call is a
 * linear pass and getLanguages builds a new array every time.
 */
package languages;

import app.main.Language;

/**
 * Looks languages up by their code (Language.toString()), ignoring case.
 */
public final class LanguageLookup {

    /** Every language code, in the enum's order. */
    public static String[] getLanguages() {
        Language[] languages = Language.values();
        String[] codes = new String[languages.length];
        for (int i = 0; i < languages.length; i++) {
            codes[i] = languages[i].toString();
        }
        return codes;
    }

    /** The language with this code, or null for an unknown code (such as "auto"). */
    public static Language find(String code) {
        for (Language language : Language.values()) {
            // equalsIgnoreCase is false for a null code, so find(null) returns null instead of
            // throwing, and "EN" and "en" find the same language.
            if (language.toString().equalsIgnoreCase(code)) {
                return language;
            }
        }
        return null;
    }
}
