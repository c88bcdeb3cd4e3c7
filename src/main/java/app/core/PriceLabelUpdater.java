/*
 * Coroutine body that fills the premium screen's price text from a Triple. invoke copies the state
 * into a fresh instance through create and runs invokeSuspend on it at once. The third element
 * chooses between trial wording and plain price wording, and the second element supplies the price
 * in both.
 */
package app.core;

import app.functional.TwoArgFunction;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import logging.Logger;
import kotlin.ResultKt;

import free.translate.languagetranslator.cameratranslation.voicetranslator.R;

import java.util.Objects;

public final class PriceLabelUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {

    public final TextView label;
    public final Premium_1_Activity activity;
    public Object input;

    public PriceLabelUpdater(Premium_1_Activity activity, TextView label, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
       	this.label = label;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        PriceLabelUpdater updater = new PriceLabelUpdater(activity, label, continuation);
        updater.input = input;
        return updater;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        PriceLabelUpdater updater = (PriceLabelUpdater) create((kotlin.Triple)state, (kotlin.coroutines.Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final kotlin.Triple state = (kotlin.Triple) input;
        Objects.toString(state);
        Logger.log();
        // The third element must be a Boolean; a null or any other type throws before any text
        // changes.
        boolean hasTrial = (Boolean) state.getThird();
        TextView priceLabel = label;
        Premium_1_Activity screen = activity;
        Object price = state.getSecond();
        if (hasTrial) {
            String after_free = screen.getString(R.string.after_free);
            String trialDays = screen.getString(R.string.trial);
            // Trial wording joins the price, the after_free text, the first element and the trial
            // text with single spaces; for example, price 4.99 and first element 3 give 4.99, then
            // after_free, then 3, then trial.
            priceLabel.setText(price + " " + after_free + " " + state.getFirst() + " " + trialDays);
        } else {
            // Without a trial, the view with id pro is relabelled Continue if it exists; it is
            // cast to TextView, so that id must name a TextView.
            View proButton = screen.findViewById(R.id.pro);
            if (proButton != null) {
                ((TextView) proButton).setText(screen.getString(R.string.Continue));
            }
            // The price is passed as the format argument of the billing_original_price string.
            priceLabel.setText(screen.getString(R.string.billing_original_price, price));
        }
        return Unit.INSTANCE;
    }
}
