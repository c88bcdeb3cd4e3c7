/*
 * Every screen derived from this class passes its base context through LocaleHelper when it is
 * attached.
 */
package base;

import android.content.Context;

import app.ads.AdHostActivity;

import locale.LocaleHelper;

/**
 * Base of the app's screens: each one shows in the language chosen on the language screen, and
 * the app-open ad may show over it.
 */
public class BaseActivity extends AdHostActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs after the framework has attached newBase.
        LocaleHelper.applyLocale(newBase);
    }
}
