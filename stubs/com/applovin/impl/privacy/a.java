// Stand-in for an AppLovin SDK privacy internal (obfuscated name; dead DispatchRunnable branch).
package com.applovin.impl.privacy;

public class a {
    public static class c_2 {
        public static void h(c_2 target, android.app.Activity activity) {}
    }
}
