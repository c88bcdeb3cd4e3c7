/*
 * Swaps the translator's source and target sides once the swap animation ends. Only the end
 * callback does work: it exchanges the language codes and the texts on the TranslatorActivity
 * reached through the holder, then redraws.
 */
package app.main;

import android.view.animation.Animation;

import anim.AnimationHolder;
import free.translate.languagetranslator.cameratranslation.voicetranslator.TranslatorActivity;

public final class SwapLanguagesListener implements Animation.AnimationListener
{
    public final AnimationHolder holder;

    public SwapLanguagesListener(AnimationHolder animationHolder) {
        this.holder = animationHolder;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        TranslatorActivity activity = this.holder.target.activity;
        // Each pair is swapped through a temporary. For example, source "en" and target "fr"
        // become "fr" and "en", and the two texts trade places the same way.
        String previousSourceLanguage = activity.sourceLanguage;
        activity.sourceLanguage = activity.targetLanguage;
        activity.targetLanguage = previousSourceLanguage;

        String previousSourceText = activity.sourceText;
        activity.sourceText = activity.translatedText;
        activity.translatedText = previousSourceText;
        // Called only after both pairs are swapped, so the UI is refreshed from the final values.
        activity.updateUi();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
