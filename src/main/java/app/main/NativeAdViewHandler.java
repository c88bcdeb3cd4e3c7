/*
 * A Kotlin-style one-argument function that receives a native ad view and only writes a log entry.
 * It is shared through a single static instance.
 */
package app.main;

import app.functional.OneArgFunction;

import kotlin.jvm.internal.Lambda;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import logging.Logger;

public final class NativeAdViewHandler extends Lambda implements OneArgFunction {
    /**
     * The 1 passed to Lambda is the function's arity.
     */
    public static final NativeAdViewHandler instance = new NativeAdViewHandler(1);

    @Override // app.functional.OneArgFunction
    public final Object invoke(Object obj) {
        MaxNativeAdView maxNativeAdView = (MaxNativeAdView) obj;
        // A null ad fails this check and throws before anything is logged; otherwise the result is
        // always Unit.
        Intrinsics.checkNotNullParameter(maxNativeAdView, "ad");
        maxNativeAdView.toString();
        Logger.log();
        return Unit.INSTANCE;
    }

    public NativeAdViewHandler(int i) {
        super(i);
    }
}
