package app.main;

import android.view.animation.Animation;

import app.anim.AnimationHolder;

/**
 * Swaps the two languages and their texts once the swap animation ends, so updateUi redraws with
 * the final values only.
 */
public final class SwapLanguagesListener implements Animation.AnimationListener
{
    public final AnimationHolder holder;

    public SwapLanguagesListener(AnimationHolder animationHolder) {
        this.holder = animationHolder;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The target must be a TranslatorScreen, or every cast below throws ClassCastException.
        Object obj = this.holder.target;
        String str = ((TranslatorScreen) obj).activity.sourceLanguage;
        ((TranslatorScreen) obj).activity.sourceLanguage =
                ((TranslatorScreen) obj).activity.targetLanguage;
        ((TranslatorScreen) obj).activity.targetLanguage = str;

        // The texts swap with the languages, so the translation becomes the new source text.
        String str2 = ((TranslatorScreen) obj).activity.sourceText;
        ((TranslatorScreen) obj).activity.sourceText =
                ((TranslatorScreen) obj).activity.translatedText;
        ((TranslatorScreen) obj).activity.translatedText = str2;
        ((TranslatorScreen) obj).activity.updateUi();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
