/*
 * Routes ad results through one Kotlin function object whose behaviour is chosen by kind. With
 * kind 0 it receives an InterAdPair, stores it on the DelegateApp field matching the placement,
 * then runs the supplier callback. Every other kind casts the argument to Throwable and hands it
 * to the one-argument invoke, where kind 1 checks a marker and any other kind forwards the three
 * stored objects to CallbackUtils.invokeWithContext. The three Object fields mean different things
 * per kind and are cast only inside the branch that uses them.
 */
package app.main;

import ads.app.pdf.mediation_ads_manager.InterAdPair;

import callbacks.CallbackUtils;
import kotlin.coroutines.CoroutineContext;
import app.functional.OneArgFunction;
import app.functional.SupplierCallback;
import handlers.HandlerHolder;
import handlers.Markers;
import kotlin.jvm.internal.Lambda;
import app.ads.AdPlacement;
import free.translate.languagetranslator.cameratranslation.voicetranslator.DelegateApp;

public final class AdResultHandler extends Lambda implements OneArgFunction {
    /**
     * Fixed at construction and checked by both invoke methods to pick a branch.
     */
    public final int kind;

    public final Object adUnitType;
    public final Object application;
    public final Object callback;

    @Override
    public final Object invoke(Object object) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                InterAdPair pair = (InterAdPair) object;
                AdPlacement unitType = (AdPlacement) this.adUnitType;
                AdPlacement splash = AdPlacement.SPLASH_INTER_AD;
                Object application = this.application;
                // Placements other than these three store nothing, yet the callback below still
                // runs, so the caller is notified either way.
                if (unitType == splash) {
                    ((DelegateApp) application).splashInterAd = pair;
                } else if (unitType == AdPlacement.CAMERA_INTER_AD) {
                    ((DelegateApp) application).cameraInterAd = pair;
                } else if (unitType == AdPlacement.AUTO_INTER_AD) {
                    ((DelegateApp) application).autoInterAd = pair;
                }
                ((SupplierCallback) this.callback).get();
                return unit;
            }
            case 1:
                this.invoke((Throwable) object);
                return unit;
            default:
                this.invoke((Throwable) object);
                return unit;
        }
    }

    public final void invoke(Throwable throwable) {
        switch (this.kind) {
            case 1:
                // When adUnitType is exactly the Markers.SENTINEL object, compared by identity,
                // the method returns without acting.
                if (this.adUnitType != Markers.SENTINEL) {
                    OneArgFunction handler = ((HandlerHolder) this.application).callback;
                    com.google.android.gms.internal.ads.a_2.u(this.callback);
                    throw null;
                }
                return;
            default:
                // Here adUnitType holds the function, application the value passed to it and
                // callback the CoroutineContext.
                CallbackUtils.invokeWithContext((OneArgFunction) this.adUnitType, this.application, (CoroutineContext) this.callback);
                return;
        }
    }

    /**
     * Arguments are stored in order as adUnitType, application and callback, and the last becomes kind.
     */
    public AdResultHandler(Object adUnitType, Object application, Object callback, int kind) {
        // Declares an arity of one for the Kotlin Lambda base.
        super(1);
        this.kind = kind;
        this.adUnitType = adUnitType;
        this.application = application;
        this.callback = callback;
    }
}
