// Stand-in for an AppLovin SDK debugger internal (obfuscated name; dead DispatchRunnable branch).
package com.applovin.impl.mediation.debugger.ui;

public class b {
    public static class a_2 {
        public static void b(a_2 target, android.content.Context context) {}
    }
}
