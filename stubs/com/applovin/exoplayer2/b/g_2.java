// Stand-in for an AppLovin SDK internal (obfuscated name; dead DispatchRunnable branch).
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        public static void b(a_2 target, String argument) {}
    }
}
