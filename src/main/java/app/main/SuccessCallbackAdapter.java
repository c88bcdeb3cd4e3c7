/*
 * Wraps a one-argument function so it can be registered where a Tasks success listener is
 * expected.
 */
package app.main;

import com.google.android.gms.tasks.OnSuccessListener;

import app.functional.OneArgFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both modes pass the success result unchanged to the same callback.
 */
public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final OneArgFunction callback;
    public final int mode;

    public SuccessCallbackAdapter(int mode, OneArgFunction oneArgFunction) {
        this.mode = mode;
        this.callback = oneArgFunction;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object it) {
        // Whatever the function returns is dropped. In either mode, a null callback fails the
        // check and throws before anything is invoked.
        OneArgFunction oneArgFunction = this.callback;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(it);
                return;
            default:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(it);
                return;
        }
    }
}
