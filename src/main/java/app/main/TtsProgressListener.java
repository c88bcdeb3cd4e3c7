/*
 * Tracks one text-to-speech utterance for either the Conversation screen (mode 0) or the
 * translator screen (mode 1), depending on which constructor runs. Each callback posts its view
 * changes with runOnUiThread, passing 0 on start, 1 on done and 2 on error to VisibilityRunnable
 * or ViewToggleRunnable. onStart stamps the start time into durations[0], and onDone reads it back
 * to log the elapsed time, then stops the engine.
 */
package app.main;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import base.BaseActivity;

import free.translate.languagetranslator.cameratranslation.voicetranslator.Conversation;
import free.translate.languagetranslator.cameratranslation.voicetranslator.TranslatorActivity;

import java.util.Date;

public final class TtsProgressListener extends UtteranceProgressListener {

    /**
     * Set only to 0 or 1 by the constructors, and every callback switches on it.
     */
    public final int mode;
    public final BaseActivity activity;
    /**
     * layout and view change meaning by mode: in mode 0 they hold the layout and the speak icon,
     * in mode 1 the stop layout and the speak layout.
     */
    public final LinearLayout layout;
    public final View view;
    public final ProgressBar progressBar;
    /**
     * Shared with the caller by reference and needs at least one slot; index 0 holds the start
     * time in epoch milliseconds.
     */
    public final Long[] durations;
    public final String text;
    public final TextToSpeech tts;

    // Mode 0: Conversation
    public TtsProgressListener(Conversation conversation, LinearLayout layout, ImageView speakIcon,
                        ProgressBar progress, Long[] duration, String targetText, TextToSpeech textToSpeech) {
        mode = 0;
        activity = conversation;
        this.layout = layout;
        view = speakIcon;
        progressBar = progress;
        durations = duration;
        text = targetText;
        tts = textToSpeech;
    }

    // Mode 1: TranslatorActivity
    public TtsProgressListener(TranslatorActivity translatorActivity, ProgressBar progress, LinearLayout stopLayout,
                        LinearLayout speakLayout, Long[] duration, String targetText, TextToSpeech textToSpeech) {
        mode = 1;
        activity = translatorActivity;
        progressBar = progress;
        layout = stopLayout;
        view = speakLayout;
        durations = duration;
        text = targetText;
        tts = textToSpeech;
    }

    @Override
    public void onStart(String utteranceId) {
        switch (mode) {
            case 0: {
                ((Conversation) activity).runOnUiThread(new VisibilityRunnable(this, 0));
                ((Conversation) activity).runOnUiThread(() -> progressBar.setIndeterminate(false));
                // Stamped after the UI posts are queued, so it marks roughly when playback begins
                // rather than when the views change.
                durations[0] = (new Date()).getTime();
                Log.e("Conversation", "OnUtteranceProgressListener:onStart: " + utteranceId);
                break;
            }
            case 1: {
                ((TranslatorActivity) activity).runOnUiThread(() -> progressBar.setIndeterminate(false));
                ((TranslatorActivity) activity).runOnUiThread(new ViewToggleRunnable(this, 0));
                durations[0] = (new Date()).getTime();
                Log.e("TranslatorActivity", "OnUtteranceProgressListener:onStart: " + utteranceId);
                break;
            }
        }
    }

    @Override
    public void onError(String utteranceId) {
        switch (mode) {
            case 0: {
                // Errors post code 2 but skip timing and leave the engine running.
                Log.e("Conversation", "OnUtteranceProgressListener:onError: " + utteranceId);
                ((Conversation) activity).runOnUiThread(new VisibilityRunnable(this, 2));
                break;
            }
            case 1: {
                Log.e("TranslatorActivity", "OnUtteranceProgressListener:onError: " + utteranceId);
                ((TranslatorActivity) activity).runOnUiThread(new ViewToggleRunnable(this, 2));
                break;
            }
        }
    }

    @Override
    public void onDone(String utteranceId) {
        switch (mode) {
            case 0: {
                // Elapsed time: a start at 1,000 ms and a finish at 3,500 ms give 2500; this
                // relies on onStart having stored durations[0].
                final Long totalTime = (new Date()).getTime() - durations[0];
                ((Conversation) activity).runOnUiThread(new VisibilityRunnable(this, 1));
                Log.e("Conversation", "run: mprogressTextLenght:" + text.length() + "," + totalTime);
                if (tts != null) {
                    // Calling stop once the utterance finishes also drops any utterances still
                    // queued on that engine.
                    tts.stop();
                }
                Log.e("Conversation", "OnUtteranceProgressListener:onDone: " + utteranceId);
                break;
            }
            case 1: {
                // Same steps as mode 0, except that the timing is logged before the view update is
                // posted.
                final Long totalTime = (new Date()).getTime() - durations[0];
                Log.e("TranslatorActivity", "run: mprogressTextLenght:" + text.length() + "," + totalTime);
                ((TranslatorActivity) activity).runOnUiThread(new ViewToggleRunnable(this, 1));
                if (tts != null) {
                    tts.stop();
                }
                Log.e("TranslatorActivity", "OnUtteranceProgressListener:onDone: " + utteranceId);
                break;
            }
        }
    }
}
