/*
 * A Runnable that builds a fresh half-turn animation on each run and starts it on the swap button
 * of the activity reached through target; the languages swap only in the listener's end callback.
 */
package anim;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import app.main.SwapLanguagesListener;
import app.main.TranslatorClickListener;

/**
 * Turns the translator screen's swap button half a circle; SwapLanguagesListener swaps the
 * languages when the turn ends. target is the TranslatorClickListener of the button.
 */
public final class AnimationHolder implements Runnable {
    public final TranslatorClickListener target;
    public final int kind;

    public AnimationHolder(TranslatorClickListener target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The pivot is the button's centre (0.5 of its own width and height), so it spins in place
        // from 0 to 180 degrees over 250 ms.
        RotateAnimation turn = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(250);
        turn.setAnimationListener(new SwapLanguagesListener(this));
        target.activity.btnSwap.startAnimation(turn);
    }
}
