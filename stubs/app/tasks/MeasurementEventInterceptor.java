// Stand-in for a Firebase Analytics event interceptor (dead HandlerComponent/ToastTask code).
package app.tasks;

public class MeasurementEventInterceptor implements EventInterceptor {
    public MeasurementEventInterceptor(HandlerComponent component) {}
}
