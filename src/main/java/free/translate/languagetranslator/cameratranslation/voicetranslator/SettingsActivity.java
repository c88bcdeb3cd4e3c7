/*
 * Settings screen that gives each settings row a click handler, hides the rate entry based on a
 * stored counter, and shows or hides a subscription panel from a stored flag. onCreate sets up the
 * action bar and the listeners once. onStart checks the subscription flag again on every start, so
 * the panel's visibility stays current when the user comes back. Both read the default
 * SharedPreferences.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.main.LazyValueSupplier;

import base.BaseActivity;

import app.main.SettingsClickListener;

import kotlin.Lazy;

public final class SettingsActivity extends BaseActivity {
    public ConstraintLayout subscriptionLayout;
    /**
     * Kotlin lazy: LazyValueSupplier computes the value on first access, and later accesses reuse
     * it.
     */
    public final Lazy holder = kotlin.LazyKt.lazy(new LazyValueSupplier(this, 7));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref;
        this.setContentView(R.layout.activity_settings);
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar can return null when the theme has no action bar, which is why every
        // use is checked.
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.color_primary)));
        }

        subscriptionLayout = this.findViewById(R.id.settingSubsLayout);

        ActionBar actionBar2 = this.getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setTitle(R.string.settings);
        }

        actionBar2 = this.getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }

        actionBar2 = this.getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setHomeButtonEnabled(true);
        }

        // All six handlers are SettingsClickListener instances built with this activity and a
        // distinct integer from 0 to 5. Continue, feedback, rate and privacy views are used
        // without a null check, so the layout must contain them.
        this.findViewById(R.id.Continue).setOnClickListener(new SettingsClickListener(this, 0));
        View view;
        // The share and language rows may be missing from the layout, so they are checked before
        // use.
        view = this.findViewById(R.id.settingsShareApp);
        if (view != null) {
            view.setOnClickListener(new SettingsClickListener(this, 1));
        }


        view = this.findViewById(R.id.settingsLanguage);
        if (view != null) {
            view.setOnClickListener(new SettingsClickListener(this, 2));
        }

        this.findViewById(R.id.settingsFeedback).setOnClickListener(new SettingsClickListener(this, 3));
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String key = this.getString(R.string.RATING_DIALOGUE_SHOW_COUNT);

        // A negative counter hides Rate Us, while the default of 0 keeps it visible; the listener
        // is attached either way.
        if (sharedPref.getInt(key, 0) < 0) {
            this.findViewById(R.id.settingsRateUs).setVisibility(View.GONE);
        }

        this.findViewById(R.id.settingsRateUs).setOnClickListener(new SettingsClickListener(this, 4));

        View privacyPolicyView = this.findViewById(R.id.settingsPrivacyPolicy);
        privacyPolicyView.setOnClickListener(new SettingsClickListener(this, 5));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String PREF_IS_SUBSCRIBED = getString(R.string.PREF_IS_SUBSCRIBED);
        boolean isSubscribed = sharedPreferences.getBoolean(PREF_IS_SUBSCRIBED, false);

        if (!isSubscribed) {
            Log.e("SettingsActivity", "onStart:Not Subscribed ");
            subscriptionLayout.setVisibility(View.VISIBLE);
        } else {
            subscriptionLayout.setVisibility(View.GONE);
            Log.e("SettingsActivity", "onStart: Subscribed ");
        }
    }



}
