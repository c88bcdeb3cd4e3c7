/*
 * Supplier callback whose get logs a completion message for kind 0 and calls Logger.logDefault for
 * any other kind, returning Kotlin's Unit either way.
 */
package app.main;

import android.util.Log;

import app.functional.SupplierCallback;
import logging.Logger;

public final class InterLoadCallback implements SupplierCallback {
    public final int kind;

    public InterLoadCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Log.e("", "loadInter CAMERA completed");
                return unit;
            }
            default: {
                Logger.logDefault();
                return unit;
            }
        }
    }
}
