// Stand-in for Firebase Messaging's SharedPreferencesQueue (not served); only dead residue uses it.
package prefs;

public class PrefsStringSaver {
    public Object internalQueue;
    public Object sharedPreferences;
    public Object queueName;
    public Object itemSeparator;
}
