// Stand-in for Firebase Analytics' AppMeasurementDynamiteService as ToastTask reads it (dead branch).
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public app.tasks.MeasurementRuntime a;
}
