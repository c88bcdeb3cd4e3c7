/*
 * Handles three buttons of the typing screen, chosen by mode: cancel-or-clear, pick the source
 * language, and translate. Cancel and translate both finish with RESULT_OK and an intent carrying
 * the source text, the language and a byCancel string of "true" or "false". The caller tells the
 * two apart by that flag, not by the result code. The extra names come from string resources, so
 * the receiver must read them through the same resources.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import free.translate.languagetranslator.cameratranslation.voicetranslator.DelegateApp;
import free.translate.languagetranslator.cameratranslation.voicetranslator.R;
import free.translate.languagetranslator.cameratranslation.voicetranslator.SelectLanguageActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.TypingActivity;

import premium.PremiumLauncher;

public final class TypingClickListener implements View.OnClickListener {
    public final TypingActivity activity;
    public final int mode;

    public TypingClickListener(TypingActivity typingActivity, int mode) {
        this.mode = mode;
        this.activity = typingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        TypingActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // With empty input this tap cancels, returning the text held in sourceText rather
                // than the empty field.
                if (activity.textInput.getText().toString().length() == 0) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(activity.getString(R.string.OriginalText), activity.sourceText);
                    resultIntent.putExtra(activity.getString(R.string.newSelectedLanguage), activity.language);
                    resultIntent.putExtra("byCancel", "true");
                    activity.setResult(Activity.RESULT_OK, resultIntent);
                    activity.finish();
                    return;
                }
                // Otherwise the tap only clears the field. The recheck then finds it empty, so the
                // button reads Cancel and translate is greyed out and disabled; a second tap then
                // cancels.
                activity.textInput.setText("");
                if (activity.textInput.getText().toString().length() > 0) {
                    activity.translateLayout.setClickable(true);
                    activity.translateText.setTextColor(activity.getResources().getColor(R.color.blue));
                    activity.cancelText.setText(activity.getString(R.string.CLEAR));
                    return;
                }
                activity.cancelText.setText(activity.getString(R.string.CANCEL));
                activity.translateText.setTextColor(activity.getResources().getColor(R.color.lightgray_haf));
                activity.translateLayout.setClickable(false);
                return;
            case 1:
                // The picker is started through the activity's result launcher, so the chosen
                // language comes back to the activity's result handler, not to this listener.
                ActivityResultLauncher activityResultLauncher = activity.resultLauncher;
                String language = activity.language;
                String fromKey = activity.getString(R.string.from_key);
                Intent intent = new Intent(activity, SelectLanguageActivity.class);
                intent.putExtra("TO_FROM", fromKey);
                intent.putExtra("PREVIOUS_LANGUAGE", language);
                activityResultLauncher.launch(intent);
                return;
            default:
                activity.sourceText = activity.textInput.getText().toString();
                DelegateApp delegateApp = (DelegateApp) activity.getApplication();
                // adCount lives on the application object, so every screen shares it. The premium
                // screen opens only when the count is 0, and the count is raised afterwards, so
                // starting from 0 it opens once and the count becomes 1.
                int counter = delegateApp.adCount;
                if (counter == 0) {
                    PremiumLauncher
                            .open(activity, null, null);
                }
                ((DelegateApp) activity.getApplication()).adCount = counter + 1;
                Intent resultIntent = new Intent();
                resultIntent.putExtra(activity.getString(R.string.OriginalText), activity.sourceText);
                resultIntent.putExtra(activity.getString(R.string.newSelectedLanguage), activity.language);
                resultIntent.putExtra("byCancel", "false");
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
                return;
        }
    }
}
