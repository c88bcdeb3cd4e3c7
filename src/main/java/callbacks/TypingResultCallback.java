/*
 * Handles the picker's result for the typing screen, writing straight into the activity's language
 * field and source label.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.main.LanguageApplication;

import free.translate.languagetranslator.cameratranslation.voicetranslator.R;
import free.translate.languagetranslator.cameratranslation.voicetranslator.TypingActivity;

/**
 * Kind 26: the language picked in SelectLanguageActivity becomes the typing screen's source
 * language, and its name is shown.
 */
public final class TypingResultCallback implements ActivityResultCallback<ActivityResult> {
    public final TypingActivity activity;
    public final int mode;

    public TypingResultCallback(TypingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled pick, or a result without data, leaves the language unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        // This is the same string resource key that LanguageAdapter.pick writes the code under.
        String code = data.getStringExtra(activity.getString(R.string.newSelectedLanguage));
        // A result that lacks the extra is ignored as well.
        if (code != null) {
            // The field and the label change together, so the shown name matches the language in
            // use.
            activity.language = code;
            activity.sourceLanguageText.setText(LanguageApplication.getLanguageName(code));
        }
    }
}
