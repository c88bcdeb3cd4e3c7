/*
 * Static helpers turn language codes into labels, tags and text-to-speech support flags by looking
 * them up in LanguageLookup, and each of these four helpers treats the code "auto" specially. A
 * network check and a toast helper sit alongside them. None of the members use instance state.
 */
package app.main;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import app.tasks.ToastTask;

import languages.LanguageLookup;

import kotlin.text.StringsKt;

public abstract class LanguageApplication extends Application implements Comparable {

    public static String getLanguageName(String languageCode) {

        String languageName = "";

        if (languageCode.equals("auto")) {
            languageName = "Auto";
        } else {
            // Codes longer than five characters are returned unchanged and never looked up. For
            // other codes, an entry with English name "German" and native name "Deutsch" yields
            // "German (Deutsch)", and a blank native name yields the English name alone.
            if (languageCode.length() > 5) {
                languageName = languageCode;
            } else {

                final Language language = LanguageLookup.find(languageCode);
                final String nativeName = language.nativeName;
                final boolean isBlank = StringsKt.isBlank(nativeName);
                final String label = language.englishName;
                languageName = (!isBlank) ? label + " (" + nativeName + ")" : label;
            }
        }
        return languageName;
    }

    public static String getLanguageTag(String languageCode) {

        String tag = "";

        if (languageCode.equals("auto")) {
            tag = "auto";
        } else {
            // The tag is whatever the looked-up Language returns from toString.
            tag = LanguageLookup.find(languageCode).toString();
        }
        return tag;
    }

    public static String getDisplayName(String languageCode) {

        // Both lookups upper-case the code, and both run before the "auto" test, so "auto" is
        // still looked up. Only an exactly empty native name drops the parenthesised part, a
        // stricter test than the blank check in getLanguageName; the two parts are split by a
        // newline.
        String languageName = LanguageLookup.find(languageCode.toUpperCase()).nativeName;
        String languageDisplayName = LanguageLookup.find(languageCode.toUpperCase()).englishName;

        String dName;
        if (languageCode.equalsIgnoreCase("auto")) {
            dName = "Detect\nAutomatically";

        } else {
            if (languageName.equals(""))
                dName = languageDisplayName;
            else
                dName = languageDisplayName + "\n(" + languageName + ")";
        }
        return dName;
    }

    public static boolean isNetworkConnected(Context context) {

        boolean isConnected = false;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkCapabilities capabilities;

            // getActiveNetwork exists only from API 23, so older devices take the first network
            // whose info reports connected and return false when none does.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            {
                Network activeNetwork = null;

                for(Network networks: connectivityManager.getAllNetworks().clone())
                {
                    if(connectivityManager.getNetworkInfo(networks).isConnected())
                    {
                        activeNetwork = networks;
                        break;
                    }
                }
                if(activeNetwork == null)
                    return false;

                capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            }
            else
                capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

            // A network counts as connected only when the system has validated internet access on
            // it; any exception leaves the result false.
            if (capabilities != null) {
                isConnected = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isConnected;
    }

    public static Boolean isLanguageSupported(String languageCode) {

        Boolean supported = false;
        if (languageCode.equalsIgnoreCase("auto")) {
            supported = false;
        } else {
            if (languageCode.length() > 5) {
                supported = false;
            } else {
                // The result is the entry's text-to-speech flag; "auto" in any letter case and
                // codes longer than five characters are reported as unsupported.
                supported = LanguageLookup.find(languageCode).ttsSupported;
            }
        }
        return supported;
    }

    public static void showToast(final Context context, String message) {

        try {
            // new Handler() binds to the calling thread's Looper, so the toast task runs later on
            // that thread; on a thread without a Looper the constructor throws, and the error is
            // only logged.
            Handler mHandler = new Handler();
            final Runnable r = new ToastTask(context, message, 12);

            mHandler.post(r);
        } catch (Exception ex) {
            Log.e("LanguageApp", "showToast: " + ex.getMessage());
        }
    }
}
