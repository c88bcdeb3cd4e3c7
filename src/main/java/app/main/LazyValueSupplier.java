/*
 * One class serves several zero-argument suppliers, chosen by kind at each get call; nothing is
 * cached here.
 */
package app.main;

import app.functional.SupplierCallback;

import kotlin.jvm.internal.Lambda;

import language.LanguagePrefs;

/**
 * Lazy initialisers: kind 5 gives the name of the on-demand OCR module that DelegateApp checks,
 * kind 7 the LanguagePrefs of the settings screen.
 */
public final class LazyValueSupplier extends Lambda implements SupplierCallback {

    public static final String OCR_MODULE = "ocr";

    public final Object owner;
    public final int kind;

    public LazyValueSupplier(Object owner, int kind) {
        // Arity 0.
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kind 5 ignores owner.
        if (kind == 5) {
            return OCR_MODULE;
        }
        // Every other kind casts owner to Context and builds a new LanguagePrefs on each call; an
        // owner that is not a Context throws ClassCastException.
        return new LanguagePrefs((android.content.Context) owner);
    }
}
