// Stand-in for a Firebase Analytics event interceptor (obfuscated name; dead HandlerComponent/ToastTask code).
package l4;

public class b_2 implements app.tasks.EventInterceptor {
    public b_2(app.tasks.HandlerComponent component) {}
}
