package app.main;

import android.view.animation.Animation;

import anim.AnimationHolder;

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
        String str = ((TranslatorClickListener) obj).activity.sourceLanguage;
        ((TranslatorClickListener) obj).activity.sourceLanguage =
                ((TranslatorClickListener) obj).activity.targetLanguage;
        ((TranslatorClickListener) obj).activity.targetLanguage = str;

        // The texts swap with the languages, so the translation becomes the new source text.
        String str2 = ((TranslatorClickListener) obj).activity.sourceText;
        ((TranslatorClickListener) obj).activity.sourceText =
                ((TranslatorClickListener) obj).activity.translatedText;
        ((TranslatorClickListener) obj).activity.translatedText = str2;
        ((TranslatorClickListener) obj).activity.updateUi();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
