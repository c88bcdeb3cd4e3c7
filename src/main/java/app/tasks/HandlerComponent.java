/*
 * Holds a Handler on the main looper for a measurement runtime component, created lazily and only
 * from the worker thread. It also keeps a reset runnable, a callback receiver and an event
 * interceptor, each bound to this component.
 */
package app.tasks;

import android.os.Looper;

import com.google.android.gms.internal.measurement.zzby;

public final class HandlerComponent extends RuntimeComponent {
    public zzby handler;
    public final jobs.TaskRunnable resetRunnable = new jobs.TaskRunnable(this, 26);
    public final CallbackReceiver callbackReceiver = new CallbackReceiver(this);
    public final MeasurementEventInterceptor eventInterceptor = new MeasurementEventInterceptor(this);

    public HandlerComponent(MeasurementRuntime runtime) {
        super(runtime);
    }

    @Override
    public final boolean performInitialization() {
        return false;
    }

    public final void ensureHandler() {
        checkOnWorkerThread();
        // The handler is built once on the first call and reused after that.
        if (this.handler == null) {
            this.handler = new zzby(Looper.getMainLooper());
        }
    }
}
