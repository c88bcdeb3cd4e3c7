/*
 * Handles clicks on settings entries, with one listener class serving every entry. The mode chosen
 * at construction selects one action: opening the premium screen, sharing the app, choosing the
 * app language, sending feedback email, rating, or opening the policy page. Each branch reads only
 * the owning activity and its resources, then hands off to a helper or starts an activity.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import rating.AppRater;

import util.IntentHelper;
import kotlin.jvm.internal.Intrinsics;

import free.translate.languagetranslator.cameratranslation.voicetranslator.LanguageChooseActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.R;
import free.translate.languagetranslator.cameratranslation.voicetranslator.SettingsActivity;

import language.LanguagePrefs;

import premium.PremiumLauncher;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int mode;

    public SettingsClickListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        SettingsActivity activity = this.activity;
        // Any mode outside 0 to 4, including negative values, falls through to the policy-link
        // branch.
        switch (this.mode) {
            case 0: {
                // Each branch first checks that the activity captured at construction is non-null
                // and throws otherwise.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PremiumLauncher
                        .open(activity, null, null);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String shareMessage = activity.getString(R.string.share_message);
                // The install link resource is formatted with this app's package name and appended
                // directly after the share message, with no separator added here.
                String installLink = activity.getString(R.string.app_install_link, activity.getApplicationContext().getPackageName());
                String title = activity.getString(R.string.TRANSLATOR);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                IntentHelper.shareText(activity, shareMessage + installLink, title);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The saved language code and name default to "en" and "English" when nothing is
                // stored. The activity's holder supplies the prefs object once for each value, and
                // both values go to the chooser with isFirstStart set to false.
                LanguagePrefs languagePrefs = (LanguagePrefs) activity.holder.getValue();
                String langKey = languagePrefs.languageCodeKey;
                String langCode = languagePrefs.preferences.getString(langKey, "en");
                Intrinsics.checkNotNull(langCode);
                LanguagePrefs namePrefs = (LanguagePrefs) activity.holder.getValue();
                String langNameKey = namePrefs.languageNameKey;
                String langName = namePrefs.preferences.getString(langNameKey, "English");
                Intrinsics.checkNotNull(langName);
                Boolean firstStart = Boolean.FALSE;
                Intent intent = new Intent(activity, LanguageChooseActivity.class);
                intent.putExtra("lastSelectedLang", langCode);
                intent.putExtra("lastSelectedLangName", langName);
                intent.putExtra("isFirstStart", firstStart);
                activity.startActivity(intent);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String email = activity.getString(R.string.feedback_email);
                Intrinsics.checkNotNullExpressionValue(email, "getString(...)");
                String subject = activity.getString(R.string.email_subject);
                Intrinsics.checkNotNullExpressionValue(subject, "getString(...)");
                // The email body is empty; only the address and subject come from resources.
                IntentHelper.sendEmail(activity, email, subject, "");
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppRater.showRateDialog(activity);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String policyLink = activity.getString(R.string.policy_link);
                Intrinsics.checkNotNullExpressionValue(policyLink, "getString(...)");
                IntentHelper.openUrl(activity, policyLink, false);
                return;
            }
        }
    }
}
