/*
 * Produces a value on demand for one of two jobs picked by kind: 0 returns view-model creation
 * extras, and any other kind reacts to an ad placement and returns Unit.
 */
package app.core;

import android.content.ContextWrapper;

import app.ads.AdPlacement;

import app.functional.SupplierCallback;

import free.translate.languagetranslator.cameratranslation.voicetranslator.DelegateApp;

import kotlin.Unit;

public final class ExtrasSupplier extends kotlin.jvm.internal.Lambda implements SupplierCallback {

	public final ContextWrapper wrapper;
	public final int kind;
	public final Object payload;

	public ExtrasSupplier(Object payload, ContextWrapper wrapper, int kind) {
		super(0);
		this.kind = kind;
		this.payload = payload;
		this.wrapper = wrapper;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0: {
				SupplierCallback extrasProducer = (SupplierCallback) payload;
				androidx.lifecycle.viewmodel.CreationExtras extras;
				// The producer's extras are used when both the producer and its result are
				// non-null; otherwise the activity's default extras are returned, so wrapper must
				// be a ComponentActivity in this case.
				if ((extrasProducer != null) && ((extras = (androidx.lifecycle.viewmodel.CreationExtras)extrasProducer.get()) != null)) {
					return extras;
				}
				return ((androidx.activity.ComponentActivity)wrapper).getDefaultViewModelCreationExtras();
			}
			default:
				AdPlacement placement = (AdPlacement)payload;
				// Only CAMERA_INTER_AD triggers the application's appOpenAdManager callback, and
				// only when it is set; every other placement just returns Unit.
				if (placement == AdPlacement.CAMERA_INTER_AD) {
					SupplierCallback supplierCallback = ((DelegateApp)wrapper).appOpenAdManager;
					if (supplierCallback != null) {
						supplierCallback.get();
					}
				}
				return Unit.INSTANCE;
		}
	}

}
